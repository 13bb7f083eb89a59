/*
 * Mutable box for one TRespMembersInviteDetails; any code sharing the holder sees the value stored
 * in its public field.
 */
package com.qt.Apollo;

public final class TRespMembersInviteDetailsHolder
{

    public TRespMembersInviteDetailsHolder()
    {
    }

    public TRespMembersInviteDetailsHolder(TRespMembersInviteDetails value)
    {
        this.value = value;
    }

    public TRespMembersInviteDetails value;
}
