/*
 * Boxes one TRespQueryCommitteeMembers in a public, replaceable value field; the no-arg
 * constructor leaves it null.
 */
package com.qt.Apollo;

public final class TRespQueryCommitteeMembersHolder {

    public TRespQueryCommitteeMembersHolder() {
    }

    public TRespQueryCommitteeMembersHolder(
            TRespQueryCommitteeMembers tRespQueryCommitteeMembers) {
        value = tRespQueryCommitteeMembers;
    }

    public TRespQueryCommitteeMembers value;
}
