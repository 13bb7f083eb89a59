/*
 * Wraps one TZoneCommentContent in a public field so a callee can replace it.
 */
package com.qt.Apollo;

public final class TZoneCommentContentHolder {

	public TZoneCommentContentHolder() {
	}

	public TZoneCommentContentHolder(TZoneCommentContent value) {
		this.value = value;
	}

	public TZoneCommentContent value;
}
