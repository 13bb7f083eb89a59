/*
 * Wraps one reassignable TRespSendSmsInvitation reference, so a callee can hand back a result
 * through it.
 */
package com.qt.Apollo;

public final class TRespSendSmsInvitationHolder
{

    public TRespSendSmsInvitation value;

   
    public TRespSendSmsInvitationHolder()
    {
    }


    public TRespSendSmsInvitationHolder(TRespSendSmsInvitation value)
    {
        this.value = value;
    }

}
