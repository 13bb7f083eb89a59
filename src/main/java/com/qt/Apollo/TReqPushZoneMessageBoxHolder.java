/*
 * Wraps one TReqPushZoneMessageBox in a public field; the empty constructor leaves it null.
 */
package com.qt.Apollo;

public final class TReqPushZoneMessageBoxHolder
{
    public TReqPushZoneMessageBox value;

    public TReqPushZoneMessageBoxHolder()
    {
    }

    public TReqPushZoneMessageBoxHolder(TReqPushZoneMessageBox value)
    {
        this.value = value;
    }
}
