/*
 * A mutable box for one TClassFeeLog reference, null by default.
 */
package com.qt.Apollo;

/**
 * 学费流水
 */
public final class TClassFeeLogHolder {
	public TClassFeeLog value;

	public TClassFeeLogHolder() {
	}

	public TClassFeeLogHolder(TClassFeeLog value) {
		this.value = value;
	}
}
