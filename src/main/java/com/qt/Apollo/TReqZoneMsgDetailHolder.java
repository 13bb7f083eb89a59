/*
 * Mutable box around one TReqZoneMsgDetail, so a callee can pass back a replacement.
 */
package com.qt.Apollo;

public final class TReqZoneMsgDetailHolder
{
    public TReqZoneMsgDetail value;

    public TReqZoneMsgDetailHolder()
    {
    }

    public TReqZoneMsgDetailHolder(TReqZoneMsgDetail value)
    {
        this.value = value;
    }
}
