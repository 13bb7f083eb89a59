/*
 * A mutable box for one TClassFee reference, null by default.
 */
package com.qt.Apollo;

/**
 * 学费
 */
public final class TClassFeeHolder {
	public TClassFee value;

	public TClassFeeHolder() {
	}

	public TClassFeeHolder(TClassFee value) {
		this.value = value;
	}
}
