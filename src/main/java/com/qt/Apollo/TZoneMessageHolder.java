/*
 * Mutable wrapper whose public value field holds one TZoneMessage or null.
 */
package com.qt.Apollo;

public final class TZoneMessageHolder {

	public TZoneMessageHolder() {
	}

	public TZoneMessageHolder(TZoneMessage value) {
		this.value = value;
	}

	public TZoneMessage value;
}
