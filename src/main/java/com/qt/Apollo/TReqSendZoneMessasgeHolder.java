/*
 * Mutable box around one TReqSendZoneMessasge, exposed through its public value field.
 */
package com.qt.Apollo;

public final class TReqSendZoneMessasgeHolder
{
    public TReqSendZoneMessasgeHolder()
    {
    }

    public TReqSendZoneMessasgeHolder(TReqSendZoneMessasge value)
    {
        this.value = value;
    }

    public TReqSendZoneMessasge value;
}
