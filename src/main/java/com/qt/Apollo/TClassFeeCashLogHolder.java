/*
 * A mutable box for one TClassFeeCashLog reference, null by default.
 */
package com.qt.Apollo;

/**
 * 学费现金流水
 */
public final class TClassFeeCashLogHolder {
	public TClassFeeCashLog value;

	public TClassFeeCashLogHolder() {
	}

	public TClassFeeCashLogHolder(TClassFeeCashLog value) {
		this.value = value;
	}
}
