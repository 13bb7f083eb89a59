/*
 * Mutable box around one TReqZoneAccusation, so a called method can hand back a replacement value.
 */
package com.qt.Apollo;

public final class TReqZoneAccusationHolder
{
    public TReqZoneAccusation value;

    public TReqZoneAccusationHolder()
    {
    }

    public TReqZoneAccusationHolder(TReqZoneAccusation value)
    {
        this.value = value;
    }
}
