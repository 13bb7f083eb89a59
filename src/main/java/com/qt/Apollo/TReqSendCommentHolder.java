/*
 * Mutable box holding one TReqSendComment in its public value field, null by default.
 */
package com.qt.Apollo;

public final class TReqSendCommentHolder {

	public TReqSendCommentHolder() {
	}

	public TReqSendCommentHolder(TReqSendComment value) {
		this.value = value;
	}

	public TReqSendComment value;
}
