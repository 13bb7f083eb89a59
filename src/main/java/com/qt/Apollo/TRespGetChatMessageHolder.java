/*
 * Wraps one TRespGetChatMessage in a public field that callers can read or replace.
 */
package com.qt.Apollo;

public final class TRespGetChatMessageHolder
{
    public TRespGetChatMessage value;

    public TRespGetChatMessageHolder()
    {
    }

    public TRespGetChatMessageHolder(TRespGetChatMessage value)
    {
        this.value = value;
    }
}
