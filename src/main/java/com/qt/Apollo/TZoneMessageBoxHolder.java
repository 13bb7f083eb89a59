/*
 * Mutable wrapper whose public value field holds one TZoneMessageBox or null.
 */
package com.qt.Apollo;

public final class TZoneMessageBoxHolder {

	public TZoneMessageBoxHolder() {
	}

	public TZoneMessageBoxHolder(TZoneMessageBox value) {
		this.value = value;
	}

	public TZoneMessageBox value;
}
