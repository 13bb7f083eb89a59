/*
 * Wraps one TZoneComment in a public field so a callee can replace it.
 */
package com.qt.Apollo;

public final class TZoneCommentHolder {

	public TZoneCommentHolder() {
	}

	public TZoneCommentHolder(TZoneComment value) {
		this.value = value;
	}

	public TZoneComment value;
}
