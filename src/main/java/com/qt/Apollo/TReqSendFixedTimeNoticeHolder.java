/*
 * Mutable box holding one TReqSendFixedTimeNotice in its public value field, null by default.
 */
package com.qt.Apollo;

public final class TReqSendFixedTimeNoticeHolder {

	public TReqSendFixedTimeNoticeHolder() {
	}

	public TReqSendFixedTimeNoticeHolder(
			TReqSendFixedTimeNotice value) {
		this.value = value;
	}

	public TReqSendFixedTimeNotice value;
}
