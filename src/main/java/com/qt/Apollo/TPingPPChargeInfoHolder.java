/*
 * Mutable box holding one TPingPPChargeInfo in value, null until set.
 */
package com.qt.Apollo;

public final class TPingPPChargeInfoHolder {
	public TPingPPChargeInfo value;

	public TPingPPChargeInfoHolder() {
	}

	public TPingPPChargeInfoHolder(TPingPPChargeInfo value_) {
		this.value = value_;
	}
}
