/*
 * Carries one TReqCleanallZoneMessageBox reference in a public field that callers read or replace;
 * the no-argument constructor leaves it null.
 */
package com.qt.Apollo;

public final class TReqCleanallZoneMessageBoxHolder
{
    public TReqCleanallZoneMessageBoxHolder()
    {
    }

    public TReqCleanallZoneMessageBoxHolder(TReqCleanallZoneMessageBox value)
    {
        this.value = value;
    }

    public TReqCleanallZoneMessageBox value;
}
