/*
 * Wraps one TRespGetChatMessageBoxs in a public field for callers to read or replace.
 */
package com.qt.Apollo;

public final class TRespGetChatMessageBoxsHolder
{
    public TRespGetChatMessageBoxs value;

    public TRespGetChatMessageBoxsHolder()
    {
    }

    public TRespGetChatMessageBoxsHolder(TRespGetChatMessageBoxs value)
    {
        this.value = value;
    }
}
