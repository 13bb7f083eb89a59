/*
 * Mutable box whose public value field holds one TChatMessageBox, null until set.
 */
package com.qt.Apollo;

public final class TChatMessageBoxHolder {

	public TChatMessageBoxHolder() {
	}

	public TChatMessageBoxHolder(TChatMessageBox value) {
		this.value = value;
	}

	public TChatMessageBox value;

}
