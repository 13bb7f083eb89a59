/*
 * Wraps one TWithdrawalInfo in a public field so a callee can replace it.
 */
package com.qt.Apollo;

public final class TWithdrawalInfoHolder {

	public TWithdrawalInfoHolder() {
	}

	public TWithdrawalInfoHolder(TWithdrawalInfo value) {
		this.value = value;
	}

	public TWithdrawalInfo value;
}
