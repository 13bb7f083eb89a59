/*
 * Mutable box holding one TReqAppSendNoticeDetail; value stays null unless given to the
 * constructor or assigned.
 */
package com.qt.Apollo;

public final class TReqAppSendNoticeDetailHolder {
	public TReqAppSendNoticeDetailHolder() {
	}

	public TReqAppSendNoticeDetailHolder(TReqAppSendNoticeDetail value) {
		this.value = value;
	}

	public TReqAppSendNoticeDetail value;
}
