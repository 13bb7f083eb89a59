/*
 * Mutable box whose public value field lets a callee hand back a TReqChildTestJoinClass.
 */
package com.qt.Apollo;

public final class TReqChildTestJoinClassHolder
{
	public TReqChildTestJoinClass value;

	public TReqChildTestJoinClassHolder()
	{
	}

	public TReqChildTestJoinClassHolder(TReqChildTestJoinClass value)
	{
		this.value = value;
	}

}
