/*
 * Mutable box around one TReqZoneMsg, used to pass a value back.
 */
package com.qt.Apollo;

public final class TReqZoneMsgHolder
{
    public TReqZoneMsg value;

    public TReqZoneMsgHolder()
    {
    }

    public TReqZoneMsgHolder(TReqZoneMsg value)
    {
        this.value = value;
    }
}
