/*
 * Boxes one TNoticeReplyMessage in a public field, null until assigned.
 */
package com.qt.Apollo;

public final class TNoticeReplyMessageHolder extends Object
{
	public TNoticeReplyMessageHolder()
	{
	}
	public TNoticeReplyMessageHolder(TNoticeReplyMessage value)
	{
		this.value = value;
	}
	public TNoticeReplyMessage value;
}
