/*
 * Holds one TReqBalanceInfo reference in a public field callers may replace.
 */
package com.qt.Apollo;

public final class TReqBalanceInfoHolder
{
	public TReqBalanceInfoHolder()
	{
	}
	public TReqBalanceInfoHolder(TReqBalanceInfo value)
	{
		this.value = value;
	}
	public TReqBalanceInfo value;
}
