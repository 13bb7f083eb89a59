/*
 * Boxes one TQueryCommitteeMembers in a public value field that callers may reassign, and that is
 * null after the no-argument constructor.
 */
package com.qt.Apollo;

public final class TQueryCommitteeMembersHolder
{

    public TQueryCommitteeMembersHolder()
    {
    }

    public TQueryCommitteeMembersHolder(TQueryCommitteeMembers _value)
    {
        value = _value;
    }

    public TQueryCommitteeMembers value;
}
