/*
 * Mutable box that lets a call hand back a TReqChatGroupSet through value.
 */
package com.qt.Apollo;

public final class TReqChatGroupSetHolder {
	public TReqChatGroupSet value;

	public TReqChatGroupSetHolder() {
	}

	public TReqChatGroupSetHolder(TReqChatGroupSet value) {
		this.value = value;
	}
}
