/*
 * Gives one TRespUpdateZoneStatus a public value field so that code handed the holder can replace
 * it.
 */
package com.qt.Apollo;

public final class TRespUpdateZoneStatusHolder
{
    public TRespUpdateZoneStatus value;

    public TRespUpdateZoneStatusHolder()
    {
    }

    public TRespUpdateZoneStatusHolder(TRespUpdateZoneStatus value)
    {
        this.value = value;
    }

}
