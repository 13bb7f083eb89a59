/*
 * Wraps one TReqWithdrawCashRecord reference in a public value field, null until assigned.
 */
package com.qt.Apollo;

// 提现记录请求
public final class TReqWithdrawCashRecordHolder
{

	public TReqWithdrawCashRecord	value;

	public TReqWithdrawCashRecordHolder()
	{
	}

	public TReqWithdrawCashRecordHolder(TReqWithdrawCashRecord __value)
	{
		value = __value;
	}
}
