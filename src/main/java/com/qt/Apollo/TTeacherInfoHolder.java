/*
 * Mutable box whose value field lets a call hand back a TTeacherInfo.
 */
package com.qt.Apollo;

public final class TTeacherInfoHolder
{

	public TTeacherInfoHolder()
	{
	}
	public TTeacherInfo value;

	public TTeacherInfoHolder(TTeacherInfo value)
	{
		this.value = value;
	}
}
