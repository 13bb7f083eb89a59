/*
 * Boxes one TRespUpdateZone reference in a public, reassignable value field.
 */
package com.qt.Apollo;

public final class TRespUpdateZoneHolder
{
    public TRespUpdateZone value;

    public TRespUpdateZoneHolder()
    {
    }

    public TRespUpdateZoneHolder(TRespUpdateZone value)
    {
        this.value = value;
    }

}
