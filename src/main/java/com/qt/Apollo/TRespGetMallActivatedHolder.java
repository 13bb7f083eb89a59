/*
 * Mutable box whose public value carries one TRespGetMallActivated.
 */
package com.qt.Apollo;

public final class TRespGetMallActivatedHolder {
	public TRespGetMallActivated value;

	public TRespGetMallActivatedHolder() {
	}

	public TRespGetMallActivatedHolder(TRespGetMallActivated value) {
		this.value = value;
	}
}
