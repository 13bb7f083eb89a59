/*
 * Mutable box holding one TReqSendSystemNotice reference in its public value field, null after the
 * no-arg constructor.
 */
package com.qt.Apollo;

public final class TReqSendSystemNoticeHolder {

	public TReqSendSystemNoticeHolder() {
	}

	public TReqSendSystemNoticeHolder(
			TReqSendSystemNotice value) {
		this.value = value;
	}

	public TReqSendSystemNotice value;
}
