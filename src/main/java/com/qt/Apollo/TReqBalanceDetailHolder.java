/*
 * Holds one TReqBalanceDetail reference in a public field callers may replace.
 */
package com.qt.Apollo;

public final class TReqBalanceDetailHolder
{
	public TReqBalanceDetailHolder()
	{
	}
	public TReqBalanceDetailHolder(TReqBalanceDetail value)
	{
		this.value = value;
	}
	public TReqBalanceDetail value;
}
