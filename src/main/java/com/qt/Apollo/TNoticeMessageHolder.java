/*
 * Wraps one TNoticeMessage in a public mutable field, which is null unless passed in.
 */
package com.qt.Apollo;

public final class TNoticeMessageHolder {
	public TNoticeMessage value;

	public TNoticeMessageHolder() {
	}

	public TNoticeMessageHolder(TNoticeMessage value) {
		this.value = value;
	}
}
