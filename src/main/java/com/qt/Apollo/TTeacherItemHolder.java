/*
 * Mutable box whose value field lets a call hand back a TTeacherItem.
 */
package com.qt.Apollo;

public final class TTeacherItemHolder
{

	public TTeacherItemHolder()
	{
	}
	public TTeacherItem value;

	public TTeacherItemHolder(TTeacherItem value)
	{
		this.value = value;
	}
}
