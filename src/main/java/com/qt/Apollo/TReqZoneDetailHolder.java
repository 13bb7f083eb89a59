/*
 * Mutable box around one TReqZoneDetail, used to pass a value back out.
 */
package com.qt.Apollo;

public final class TReqZoneDetailHolder
{
    public TReqZoneDetail value;

    public TReqZoneDetailHolder()
    {
    }

    public TReqZoneDetailHolder(TReqZoneDetail value)
    {
        this.value = value;
    }
}
