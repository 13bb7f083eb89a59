/*
 * Mutable reference cell that holds one TRespContainBadWord, so a method can hand one back through
 * a parameter.
 */
package com.qt.Apollo;

public final class TRespContainBadWordHolder {
	public TRespContainBadWord value;

	public TRespContainBadWordHolder() {
	}

	public TRespContainBadWordHolder(TRespContainBadWord value) {
		this.value = value;
	}
}
