/*
 * Mutable wrapper whose public value field carries a TRespCardList out of a call.
 */
package com.qt.Apollo;

public final class TRespCardListHolder {
	public TRespCardListHolder() {
	}

	public TRespCardListHolder(TRespCardList value) {
		this.value = value;
	}

	public TRespCardList value;
}
