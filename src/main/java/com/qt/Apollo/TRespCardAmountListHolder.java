/*
 * Mutable wrapper whose public value field lets a call hand back a TRespCardAmountList.
 */
package com.qt.Apollo;

public final class TRespCardAmountListHolder {
	public TRespCardAmountListHolder() {
	}

	public TRespCardAmountListHolder(TRespCardAmountList value) {
		this.value = value;
	}

	public TRespCardAmountList value;
}
