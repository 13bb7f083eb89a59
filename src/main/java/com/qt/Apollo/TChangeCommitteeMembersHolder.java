/*
 * Mutable box whose public value field holds one TChangeCommitteeMembers, null until set.
 */
package com.qt.Apollo;

public final class TChangeCommitteeMembersHolder {

	public TChangeCommitteeMembersHolder() {
	}

	public TChangeCommitteeMembersHolder(TChangeCommitteeMembers value) {
		this.value = value;
	}

	public TChangeCommitteeMembers value;

}
