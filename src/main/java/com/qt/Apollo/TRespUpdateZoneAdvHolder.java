/*
 * Wraps one TRespUpdateZoneAdv reference in a mutable value field that a callee can replace.
 */
package com.qt.Apollo;

public final class TRespUpdateZoneAdvHolder
{
    public TRespUpdateZoneAdv value;

    public TRespUpdateZoneAdvHolder()
    {
    }

    public TRespUpdateZoneAdvHolder(TRespUpdateZoneAdv value)
    {
        this.value = value;
    }

}
