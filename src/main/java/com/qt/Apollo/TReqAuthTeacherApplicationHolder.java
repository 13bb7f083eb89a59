/*
 * Wraps one TReqAuthTeacherApplication reference in a public field, null after the no-argument
 * constructor.
 */
package com.qt.Apollo;

public final class TReqAuthTeacherApplicationHolder
{
	public TReqAuthTeacherApplicationHolder()
	{
	}
	public TReqAuthTeacherApplicationHolder(TReqAuthTeacherApplication value)
	{
		this.value = value;
	}
	public TReqAuthTeacherApplication value;
}
