/*
 * Mutable wrapper whose public value field lets a call hand back a TRespClassFeeClassTransferList.
 */
package com.qt.Apollo;

public final class TRespClassFeeClassTransferListHolder {
	public TRespClassFeeClassTransferListHolder() {
	}

	public TRespClassFeeClassTransferListHolder(TRespClassFeeClassTransferList value) {
		this.value = value;
	}

	public TRespClassFeeClassTransferList value;
}
