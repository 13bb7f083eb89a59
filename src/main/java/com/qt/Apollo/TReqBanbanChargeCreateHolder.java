/*
 * Holds one TReqBanbanChargeCreate reference in a public field callers may replace.
 */
package com.qt.Apollo;

public final class TReqBanbanChargeCreateHolder
{
	public TReqBanbanChargeCreateHolder()
	{
	}
	public TReqBanbanChargeCreateHolder(TReqBanbanChargeCreate value)
	{
		this.value = value;
	}
	public TReqBanbanChargeCreate value;
}
