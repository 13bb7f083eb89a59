/*
 * Mutable box around one TReqSendSystemTeamMessage, passed around through its public value field.
 */
package com.qt.Apollo;

public final class TReqSendSystemTeamMessageHolder
{
    public TReqSendSystemTeamMessageHolder()
    {
    }

    public TReqSendSystemTeamMessageHolder(TReqSendSystemTeamMessage value)
    {
        this.value = value;
    }

    public TReqSendSystemTeamMessage value;
}
