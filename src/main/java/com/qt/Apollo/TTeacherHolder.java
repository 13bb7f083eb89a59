/*
 * Mutable box whose value field lets a call hand back a TTeacher.
 */
package com.qt.Apollo;

public final class TTeacherHolder
{

	public TTeacherHolder()
	{
	}
	public TTeacher value;

	public TTeacherHolder(TTeacher value)
	{
		this.value = value;
	}
}
