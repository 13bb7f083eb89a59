/*
 * Mutable box whose public value field holds one TRespWithdrawCashRecord; the no-argument
 * constructor leaves it null.
 */
package com.qt.Apollo;

public final class TRespWithdrawCashRecordHolder {
	public TRespWithdrawCashRecord value ;

	public TRespWithdrawCashRecordHolder()
	{
	}

	public TRespWithdrawCashRecordHolder(TRespWithdrawCashRecord value)
	{
		this.value = value;
	}
}
