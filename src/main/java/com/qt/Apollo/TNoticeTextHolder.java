/*
 * Boxes one TNoticeText in a public field, null until assigned.
 */
package com.qt.Apollo;

public final class TNoticeTextHolder extends Object
{
	public TNoticeTextHolder()
	{
	}
	public TNoticeTextHolder(TNoticeText value)
	{
		this.value = value;
	}
	public TNoticeText value;
}
