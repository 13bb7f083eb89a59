/*
 * Mutable box whose public value field holds one TChatMessage, null until set.
 */
package com.qt.Apollo;

public final class TChatMessageHolder {

	public TChatMessageHolder() {
	}

	public TChatMessageHolder(TChatMessage value) {
		this.value = value;
	}

	public TChatMessage value;

}
