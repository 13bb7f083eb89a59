/*
 * Mutable box whose public value field lets a callee hand back a TReqClassFeeCardRollback.
 */
package com.qt.Apollo;

public final class TReqClassFeeCardRollbackHolder
{
	public TReqClassFeeCardRollback value;

	public TReqClassFeeCardRollbackHolder()
	{
	}

	public TReqClassFeeCardRollbackHolder(TReqClassFeeCardRollback value)
	{
		this.value = value;
	}

}
