package com.qt.Apollo;

/**
* <code>TReqUpdateZoneHolder</code> is a Holder class for TReqUpdateZone.
* @see        TReqUpdateZone
*/
public final class TReqUpdateZoneHolder
{
    /**
     * Holder for a TReqUpdateZone; stays null with the no-argument constructor.
     */
    public TReqUpdateZone value;

    public TReqUpdateZoneHolder()
    {
    }

    public TReqUpdateZoneHolder(TReqUpdateZone value)
    {
        this.value = value;
    }
}
