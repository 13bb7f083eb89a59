/*
 * Wraps one TNoticeReplyByTaget in a public field that callers can read or replace.
 */
package com.qt.Apollo;

public final class TNoticeReplyByTagetHolder
{

	public TNoticeReplyByTagetHolder (){		
	}

	public TNoticeReplyByTagetHolder(TNoticeReplyByTaget value)
	{
		this.value = value;
	}

	public TNoticeReplyByTaget value;

}
