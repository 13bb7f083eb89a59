/*
 * Mutable box holding a TReqCardList reference in its public value field.
 */
package com.qt.Apollo;

public final class TReqCardListHolder {
	public TReqCardList value;

	public TReqCardListHolder() {
	}

	public TReqCardListHolder(TReqCardList value) {
		this.value = value;
	}
}
