/*
 * Mutable box holding one TReqSendBanBanTeamMessageToSpecialUser in its public value field, which
 * is null after the no-arg constructor.
 */
package com.qt.Apollo;

public final class TReqSendBanBanTeamMessageToSpecialUserHolder {

	public TReqSendBanBanTeamMessageToSpecialUserHolder() {
	}

	public TReqSendBanBanTeamMessageToSpecialUserHolder(
			TReqSendBanBanTeamMessageToSpecialUser value) {
		this.value = value;
	}

	public TReqSendBanBanTeamMessageToSpecialUser value;
}
