/*
 * Mutable box whose value field lets a callee pass back a TRespGetParentTStudent.
 */
package com.qt.Apollo;

public final class TRespGetParentTStudentHolder
{
	public TRespGetParentTStudent value;

	public TRespGetParentTStudentHolder()
	{
	}

	public TRespGetParentTStudentHolder(TRespGetParentTStudent value)
	{
		this.value = value;
	}
}
