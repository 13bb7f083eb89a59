/*
 * Mutable box that lets a call hand back a TReqCaifutongBatchPay through value.
 */
package com.qt.Apollo;

public final class TReqCaifutongBatchPayHolder {
	public TReqCaifutongBatchPay value;

	public TReqCaifutongBatchPayHolder() {
	}

	public TReqCaifutongBatchPayHolder(TReqCaifutongBatchPay value) {
		this.value = value;
	}
}
