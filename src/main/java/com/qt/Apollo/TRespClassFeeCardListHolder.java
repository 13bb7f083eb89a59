/*
 * Mutable wrapper whose public value field carries a TRespClassFeeCardList out of a call.
 */
package com.qt.Apollo;

public final class TRespClassFeeCardListHolder {
	public TRespClassFeeCardListHolder() {
	}

	public TRespClassFeeCardListHolder(TRespClassFeeCardList value) {
		this.value = value;
	}

	public TRespClassFeeCardList value;
}
