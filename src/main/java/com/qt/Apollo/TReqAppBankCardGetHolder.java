/*
 * Mutable box for one TReqAppBankCardGet, held in a replaceable public field.
 */
package com.qt.Apollo;

public final class TReqAppBankCardGetHolder {
	public TReqAppBankCardGetHolder() {
	}

	public TReqAppBankCardGetHolder(TReqAppBankCardGet value) {
		this.value = value;
	}

	public TReqAppBankCardGet value;
}
