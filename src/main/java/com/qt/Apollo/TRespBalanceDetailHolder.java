/*
 * A mutable box holding one TRespBalanceDetail in a public field, null until set.
 */
package com.qt.Apollo;

public final class TRespBalanceDetailHolder
{
	public TRespBalanceDetailHolder()
	{
	}

	public TRespBalanceDetailHolder( TRespBalanceDetail value)
	{
		this.value = value;
	}

	public TRespBalanceDetail value;
}
