/*
 * Mutable box whose public value lets a callee return a TBalanceInfo.
 */
package com.qt.Apollo;

public final class TBalanceInfoHolder  {

	public TBalanceInfo value;

	public TBalanceInfoHolder() {
	}

	public TBalanceInfoHolder(TBalanceInfo value) {
		this.value = value;
	}
}
