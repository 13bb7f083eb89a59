/*
 * Mutable holder whose public value field carries one TRespQueryClassFee by reference.
 */
package com.qt.Apollo;

public final class TRespQueryClassFeeHolder
{
	public TRespQueryClassFee value;

	public TRespQueryClassFeeHolder()
	{
	}

	public TRespQueryClassFeeHolder(TRespQueryClassFee value)
	{
		this.value = value;
	}
}
