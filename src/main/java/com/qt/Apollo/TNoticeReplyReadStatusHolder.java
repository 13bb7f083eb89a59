/*
 * Boxes one TNoticeReplyReadStatus in a public field, left null by the no-argument constructor.
 */
package com.qt.Apollo;

public final class TNoticeReplyReadStatusHolder extends Object
{
	public TNoticeReplyReadStatusHolder()
	{
	}
	public TNoticeReplyReadStatusHolder(TNoticeReplyReadStatus value)
	{
		this.value = value;
	}
	public TNoticeReplyReadStatus value;
}
