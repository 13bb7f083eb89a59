/*
 * Keeps one TReqPushChatMessageBoxs in a public field, null when built with the empty constructor.
 */
package com.qt.Apollo;

public final class TReqPushChatMessageBoxsHolder
{
    public TReqPushChatMessageBoxs value;

    public TReqPushChatMessageBoxsHolder()
    {
    }

    public TReqPushChatMessageBoxsHolder(TReqPushChatMessageBoxs value)
    {
        this.value = value;
    }
}
