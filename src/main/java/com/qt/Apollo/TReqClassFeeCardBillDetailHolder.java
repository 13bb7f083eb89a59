/*
 * Mutable box whose public value field lets a callee hand back a TReqClassFeeCardBillDetail.
 */
package com.qt.Apollo;

public final class TReqClassFeeCardBillDetailHolder
{
	public TReqClassFeeCardBillDetail value;

	public TReqClassFeeCardBillDetailHolder()
	{
	}

	public TReqClassFeeCardBillDetailHolder(TReqClassFeeCardBillDetail value)
	{
		this.value = value;
	}

}
