/*
 * Mutable box around one TReqZones, used to pass a value back.
 */
package com.qt.Apollo;

public final class TReqZonesHolder
{
    public TReqZones value;

    public TReqZonesHolder()
    {
    }

    public TReqZonesHolder(TReqZones value)
    {
        this.value = value;
    }
}
