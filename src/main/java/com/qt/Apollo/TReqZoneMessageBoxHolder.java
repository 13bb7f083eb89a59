/*
 * Mutable box around one TReqZoneMessageBox, so a callee can pass back a replacement.
 */
package com.qt.Apollo;

public final class TReqZoneMessageBoxHolder
{
    public TReqZoneMessageBox value;

    public TReqZoneMessageBoxHolder()
    {
    }

    public TReqZoneMessageBoxHolder(TReqZoneMessageBox value)
    {
        this.value = value;
    }
}
