/*
 * Mutable box holding one TOrderRefund in value, null until set.
 */
package com.qt.Apollo;

public final class TOrderRefundHolder {
	public TOrderRefund value;

	public TOrderRefundHolder() {
	}

	public TOrderRefundHolder(TOrderRefund value_) {
		this.value = value_;
	}
}
