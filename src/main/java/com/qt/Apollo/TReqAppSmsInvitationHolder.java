/*
 * Mutable box for one TReqAppSmsInvitation, held in a replaceable public field.
 */
package com.qt.Apollo;

public final class TReqAppSmsInvitationHolder {
	public TReqAppSmsInvitationHolder() {
	}

	public TReqAppSmsInvitationHolder(TReqAppSmsInvitation value) {
		this.value = value;
	}

	public TReqAppSmsInvitation value;
}
