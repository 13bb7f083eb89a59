/*
 * Wraps one TNoticeReadTime in a public mutable field, which is null unless passed in.
 */
package com.qt.Apollo;

public final class TNoticeReadTimeHolder {
	public TNoticeReadTime value;

	public TNoticeReadTimeHolder() {
	}

	public TNoticeReadTimeHolder(TNoticeReadTime value) {
		this.value = value;
	}

}
