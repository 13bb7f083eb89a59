/*
 * Mutable box around one TReqSendSystemTeamMessageToSpecialUser, passed around through its public
 * value field.
 */
package com.qt.Apollo;

public final class TReqSendSystemTeamMessageToSpecialUserHolder
{
    public TReqSendSystemTeamMessageToSpecialUserHolder()
    {
    }

    public TReqSendSystemTeamMessageToSpecialUserHolder(TReqSendSystemTeamMessageToSpecialUser value)
    {
        this.value = value;
    }

    public TReqSendSystemTeamMessageToSpecialUser value;
}
