/*
 * Mutable wrapper whose public value field lets a call return a TRespClassFeeCardBillDetail
 * result.
 */
package com.qt.Apollo;

public final class TRespClassFeeCardBillDetailHolder {
	public TRespClassFeeCardBillDetailHolder() {
	}

	public TRespClassFeeCardBillDetailHolder(TRespClassFeeCardBillDetail value) {
		this.value = value;
	}

	public TRespClassFeeCardBillDetail value;
}
