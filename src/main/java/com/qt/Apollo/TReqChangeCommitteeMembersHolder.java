/*
 * Mutable box that lets a call hand back a TReqChangeCommitteeMembers through its value field.
 */
package com.qt.Apollo;

public final class TReqChangeCommitteeMembersHolder {
	public TReqChangeCommitteeMembers value;

	public TReqChangeCommitteeMembersHolder() {
	}

	public TReqChangeCommitteeMembersHolder(
			TReqChangeCommitteeMembers value) {
		this.value = value;
	}
}
