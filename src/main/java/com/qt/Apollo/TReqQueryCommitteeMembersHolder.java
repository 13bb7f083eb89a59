/*
 * Keeps a single TReqQueryCommitteeMembers in a public field, null after the empty constructor.
 */
package com.qt.Apollo;

public final class TReqQueryCommitteeMembersHolder
{
    public TReqQueryCommitteeMembers value;

    public TReqQueryCommitteeMembersHolder()
    {
    }

    public TReqQueryCommitteeMembersHolder(TReqQueryCommitteeMembers value)
    {
        this.value = value;
    }
}
