/*
 * Mutable box around one TReqZoneMain, used to pass a value back out.
 */
package com.qt.Apollo;

public final class TReqZoneMainHolder
{
    public TReqZoneMain value;

    public TReqZoneMainHolder()
    {
    }

    public TReqZoneMainHolder(TReqZoneMain value)
    {
        this.value = value;
    }
}
