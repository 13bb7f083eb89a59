/*
 * Mutable box whose public value field carries a TReqClassFeeClassTransferList between caller and
 * callee.
 */
package com.qt.Apollo;

public final class TReqClassFeeClassTransferListHolder
{
	public TReqClassFeeClassTransferList value;

	public TReqClassFeeClassTransferListHolder()
	{
	}

	public TReqClassFeeClassTransferListHolder(TReqClassFeeClassTransferList value)
	{
		this.value = value;
	}

}
