/*
 * Mutable box holding one TReqSendNotice in its public value field, null by default.
 */
package com.qt.Apollo;

public final class TReqSendNoticeHolder {

	public TReqSendNoticeHolder() {
	}

	public TReqSendNoticeHolder(TReqSendNotice value) {
		this.value = value;
	}

	public TReqSendNotice value;
}
