/*
 * Mutable box whose value field lets a callee return a TRespGetRecSchoolClass to its caller.
 */
package com.qt.Apollo;

public final class TRespGetRecSchoolClassHolder
{
	public TRespGetRecSchoolClass value;

	public TRespGetRecSchoolClassHolder()
	{
	}

	public TRespGetRecSchoolClassHolder(TRespGetRecSchoolClass value)
	{
		this.value = value;
	}
}
