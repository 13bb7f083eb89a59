/*
 * Wraps one TNoticeReplyByTagetList in a public field that callers can read or replace.
 */
package com.qt.Apollo;

public final class TNoticeReplyByTagetListHolder
{

	public TNoticeReplyByTagetListHolder (){		
	}

	public TNoticeReplyByTagetListHolder(TNoticeReplyByTagetList value)
	{
		this.value = value;
	}

	public TNoticeReplyByTagetList value;

}
