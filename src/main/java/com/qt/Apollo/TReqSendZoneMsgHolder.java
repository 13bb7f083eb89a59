/*
 * Mutable box around one TReqSendZoneMsg, exposed through its public value field.
 */
package com.qt.Apollo;

public final class TReqSendZoneMsgHolder
{
    public TReqSendZoneMsgHolder()
    {
    }

    public TReqSendZoneMsgHolder(TReqSendZoneMsg value)
    {
        this.value = value;
    }

    public TReqSendZoneMsg value;
}
