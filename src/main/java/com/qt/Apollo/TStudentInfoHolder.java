/*
 * Mutable box whose value field lets a call hand back a TStudentInfo.
 */
package com.qt.Apollo;

public final class TStudentInfoHolder
{

	public TStudentInfoHolder()
	{
	}
	public TStudentInfo value;

	public TStudentInfoHolder(TStudentInfo value)
	{
		this.value = value;
	}
}
