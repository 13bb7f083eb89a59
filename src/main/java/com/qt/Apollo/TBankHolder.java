/*
 * Mutable box whose public value lets a callee return a TBank.
 */
package com.qt.Apollo;

public final class TBankHolder  {

	public TBank value;

	public TBankHolder() {
	}

	public TBankHolder(TBank value) {
		this.value = value;
	}
}
