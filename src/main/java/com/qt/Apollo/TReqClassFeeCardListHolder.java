/*
 * Mutable box whose public value field carries a TReqClassFeeCardList between caller and callee.
 */
package com.qt.Apollo;

public final class TReqClassFeeCardListHolder
{
	public TReqClassFeeCardList value;

	public TReqClassFeeCardListHolder()
	{
	}

	public TReqClassFeeCardListHolder(TReqClassFeeCardList value)
	{
		this.value = value;
	}

}
