/*
 * Boxes one TReqMembersInviteDetails in a public field that callers read and replace directly.
 */
package com.qt.Apollo;

public final class TReqMembersInviteDetailsHolder {
	public TReqMembersInviteDetailsHolder() {
	}

	public TReqMembersInviteDetailsHolder(TReqMembersInviteDetails value) {
		this.value = value;
	}

	public TReqMembersInviteDetails value;
}
