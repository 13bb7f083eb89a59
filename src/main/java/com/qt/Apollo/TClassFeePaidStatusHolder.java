/*
 * A mutable box for one TClassFeePaidStatus reference, null until assigned.
 */
package com.qt.Apollo;

/**
 * 学费缴费状态
 */
public final class TClassFeePaidStatusHolder {
	public TClassFeePaidStatus value;

	public TClassFeePaidStatusHolder() {
	}

	public TClassFeePaidStatusHolder(TClassFeePaidStatus value) {
		this.value = value;
	}
}
