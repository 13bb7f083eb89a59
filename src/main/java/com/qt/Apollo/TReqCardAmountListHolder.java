/*
 * Mutable box that lets a call hand back a TReqCardAmountList through value.
 */
package com.qt.Apollo;

public final class TReqCardAmountListHolder {
	public TReqCardAmountList value;

	public TReqCardAmountListHolder() {
	}

	public TReqCardAmountListHolder(TReqCardAmountList value) {
		this.value = value;
	}
}
