/*
 * Wraps one TReqWithdrawCashDetail reference in a public value field, left null by the no-arg
 * constructor.
 */
package com.qt.Apollo;

// 查询提现信息明细请求
public final class TReqWithdrawCashDetailHolder
{

	public TReqWithdrawCashDetail	value;

	public TReqWithdrawCashDetailHolder()
	{
	}

	public TReqWithdrawCashDetailHolder(TReqWithdrawCashDetail __value)
	{
		value = __value;
	}
}
