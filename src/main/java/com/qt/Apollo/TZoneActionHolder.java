/*
 * Wraps one TZoneAction in a public field so a callee can replace it.
 */
package com.qt.Apollo;

public final class TZoneActionHolder {

	public TZoneActionHolder() {
	}

	public TZoneActionHolder(TZoneAction value) {
		this.value = value;
	}

	public TZoneAction value;
}
