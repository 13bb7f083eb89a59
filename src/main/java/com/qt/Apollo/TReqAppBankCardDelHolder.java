/*
 * Mutable box for one TReqAppBankCardDel, held in a replaceable public field.
 */
package com.qt.Apollo;

public final class TReqAppBankCardDelHolder {
	public TReqAppBankCardDelHolder() {
	}

	public TReqAppBankCardDelHolder(TReqAppBankCardDel value) {
		this.value = value;
	}

	public TReqAppBankCardDel value;
}
