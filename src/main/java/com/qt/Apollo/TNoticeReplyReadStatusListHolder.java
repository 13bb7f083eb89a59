/*
 * Boxes one TNoticeReplyReadStatusList in a public field, null until a value is assigned.
 */
package com.qt.Apollo;

public final class TNoticeReplyReadStatusListHolder extends Object
{
	public TNoticeReplyReadStatusListHolder()
	{
	}
	public TNoticeReplyReadStatusListHolder(TNoticeReplyReadStatusList value)
	{
		this.value = value;
	}
	public TNoticeReplyReadStatusList value;
}
