/*
 * Holds one TReqPublishZone in a public field that any caller can read or replace.
 */
package com.qt.Apollo;

public final class TReqPublishZoneHolder
{
    public TReqPublishZone value;

    public TReqPublishZoneHolder()
    {
    }

    public TReqPublishZoneHolder(TReqPublishZone value)
    {
        this.value = value;
    }
}
