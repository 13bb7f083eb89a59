/*
 * A mutable box holding one TRespBalanceInfo in a public field, null until set.
 */
package com.qt.Apollo;

/**
 * 余额信息
 */


public final class TRespBalanceInfoHolder
{
	public TRespBalanceInfoHolder()
	{
	}

	public TRespBalanceInfoHolder( TRespBalanceInfo value)
	{
		this.value = value;
	}

	public TRespBalanceInfo value;
}
