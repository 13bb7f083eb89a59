/*
 * Mutable box that lets a call hand back a TReqCheckWithdrawalBank through its value field.
 */
package com.qt.Apollo;

public final class TReqCheckWithdrawalBankHolder {
	public TReqCheckWithdrawalBank value;

	public TReqCheckWithdrawalBankHolder() {
	}

	public TReqCheckWithdrawalBankHolder(TReqCheckWithdrawalBank value) {
		this.value = value;
	}
}
