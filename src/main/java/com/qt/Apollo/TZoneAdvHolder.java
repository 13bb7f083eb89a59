/*
 * Wraps one TZoneAdv in a public field so a callee can replace it.
 */
package com.qt.Apollo;

public final class TZoneAdvHolder {

	public TZoneAdvHolder() {
	}

	public TZoneAdvHolder(TZoneAdv value) {
		this.value = value;
	}

	public TZoneAdv value;
}
