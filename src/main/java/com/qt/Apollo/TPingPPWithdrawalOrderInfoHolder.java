/*
 * Mutable box holding one TPingPPWithdrawalOrderInfo in its value field, null until set.
 */
package com.qt.Apollo;

public final class TPingPPWithdrawalOrderInfoHolder {
	public TPingPPWithdrawalOrderInfo value;

	public TPingPPWithdrawalOrderInfoHolder() {
	}

	public TPingPPWithdrawalOrderInfoHolder(TPingPPWithdrawalOrderInfo value_) {
		this.value = value_;
	}
}
