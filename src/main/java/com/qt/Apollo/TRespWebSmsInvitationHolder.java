/*
 * Wraps a single TRespWebSmsInvitation reference in a public value field open to reassignment.
 */
package com.qt.Apollo;

public final class TRespWebSmsInvitationHolder
{
    public TRespWebSmsInvitation value;

    public TRespWebSmsInvitationHolder()
    {
    }

    public TRespWebSmsInvitationHolder(TRespWebSmsInvitation value)
    {
        this.value = value;
    }

}
