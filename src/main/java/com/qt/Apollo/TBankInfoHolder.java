/*
 * Mutable box whose public value lets a callee return a TBankInfo.
 */
package com.qt.Apollo;

public final class TBankInfoHolder  {

	public TBankInfo value;

	public TBankInfoHolder() {
	}

	public TBankInfoHolder(TBankInfo value) {
		this.value = value;
	}
}
