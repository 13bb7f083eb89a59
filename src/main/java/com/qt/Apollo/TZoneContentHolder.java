/*
 * Wraps one TZoneContent in a public field so a callee can replace it.
 */
package com.qt.Apollo;

public final class TZoneContentHolder {

	public TZoneContentHolder() {
	}

	public TZoneContentHolder(TZoneContent value) {
		this.value = value;
	}

	public TZoneContent value;
}
