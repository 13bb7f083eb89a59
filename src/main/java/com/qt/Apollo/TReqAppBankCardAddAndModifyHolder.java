/*
 * Mutable box holding one TReqAppBankCardAddAndModify in a public value field; the no-argument
 * constructor leaves it null.
 */
package com.qt.Apollo;

public final class TReqAppBankCardAddAndModifyHolder {
	public TReqAppBankCardAddAndModifyHolder() {
	}

	public TReqAppBankCardAddAndModifyHolder(TReqAppBankCardAddAndModify value) {
		this.value = value;
	}

	public TReqAppBankCardAddAndModify value;
}
