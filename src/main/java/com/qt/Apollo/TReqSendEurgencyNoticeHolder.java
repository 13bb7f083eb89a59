/*
 * Mutable box holding one TReqSendEurgencyNotice in its public value field, which starts as null.
 */
package com.qt.Apollo;

public final class TReqSendEurgencyNoticeHolder {

	public TReqSendEurgencyNoticeHolder() {
	}

	public TReqSendEurgencyNoticeHolder(
			TReqSendEurgencyNotice value) {
		this.value = value;
	}

	public TReqSendEurgencyNotice value;
}
