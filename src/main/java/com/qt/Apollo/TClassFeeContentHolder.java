/*
 * A mutable box for one TClassFeeContent reference, null by default.
 */
package com.qt.Apollo;

/**
 * 学费内容
 */
public final class TClassFeeContentHolder {
	public TClassFeeContent value;

	public TClassFeeContentHolder() {
	}

	public TClassFeeContentHolder(TClassFeeContent value) {
		this.value = value;
	}
}
