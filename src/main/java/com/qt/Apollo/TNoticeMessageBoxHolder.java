/*
 * Wraps one TNoticeMessageBox in a public mutable field, which is null unless passed in.
 */
package com.qt.Apollo;

public final class TNoticeMessageBoxHolder {
	public TNoticeMessageBox value;

	public TNoticeMessageBoxHolder() {
	}

	public TNoticeMessageBoxHolder(TNoticeMessageBox value) {
		this.value = value;
	}
}
