/*
 * Mutable box holding one TReqSendChatMessage in its public value field, null by default.
 */
package com.qt.Apollo;

public final class TReqSendChatMessageHolder {

	public TReqSendChatMessageHolder() {
	}

	public TReqSendChatMessageHolder(
			TReqSendChatMessage value) {
		this.value = value;
	}

	public TReqSendChatMessage value;
}
