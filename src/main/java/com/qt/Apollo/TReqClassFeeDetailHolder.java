/*
 * Mutable box whose public value field lets a callee hand back a TReqClassFeeDetail.
 */
package com.qt.Apollo;

public final class TReqClassFeeDetailHolder
{
	public TReqClassFeeDetail value;

	public TReqClassFeeDetailHolder()
	{
	}

	public TReqClassFeeDetailHolder(TReqClassFeeDetail value)
	{
		this.value = value;
	}

}
