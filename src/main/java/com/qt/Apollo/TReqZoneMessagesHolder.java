/*
 * Mutable box around one TReqZoneMessages, used to pass a value back out.
 */
package com.qt.Apollo;

public final class TReqZoneMessagesHolder
{
    public TReqZoneMessages value;

    public TReqZoneMessagesHolder()
    {
    }

    public TReqZoneMessagesHolder(TReqZoneMessages value)
    {
        this.value = value;
    }
}
