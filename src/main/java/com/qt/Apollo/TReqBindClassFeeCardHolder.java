/*
 * Holds a single TReqBindClassFeeCard reference in a public, reassignable value field.
 */
package com.qt.Apollo;

public final class TReqBindClassFeeCardHolder {
	public TReqBindClassFeeCard value;

	public TReqBindClassFeeCardHolder() {
	}

	public TReqBindClassFeeCardHolder(TReqBindClassFeeCard value) {
		this.value = value;
	}
}
