/*
 * Mutable box holding one TPingPPWithdrawalInfo in value, null until set.
 */
package com.qt.Apollo;

public final class TPingPPWithdrawalInfoHolder {
	public TPingPPWithdrawalInfo value;

	public TPingPPWithdrawalInfoHolder() {
	}

	public TPingPPWithdrawalInfoHolder(TPingPPWithdrawalInfo value_) {
		this.value = value_;
	}
}
