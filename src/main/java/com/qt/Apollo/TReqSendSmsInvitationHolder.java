/*
 * Mutable box holding one TReqSendSmsInvitation in its public value field, null by default.
 */
package com.qt.Apollo;

public final class TReqSendSmsInvitationHolder {

	public TReqSendSmsInvitationHolder() {
	}

	public TReqSendSmsInvitationHolder(
			TReqSendSmsInvitation value) {
		this.value = value;
	}

	public TReqSendSmsInvitation value;
}
