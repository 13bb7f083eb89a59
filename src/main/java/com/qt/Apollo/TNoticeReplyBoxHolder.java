/*
 * Wraps one TNoticeReplyBox in a public field that callers can read or replace.
 */
package com.qt.Apollo;

public final class TNoticeReplyBoxHolder
{

	public TNoticeReplyBoxHolder (){		
	}

	public TNoticeReplyBoxHolder(TNoticeReplyBox value)
	{
		this.value = value;
	}

	public TNoticeReplyBox value;

}
