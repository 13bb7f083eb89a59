package com.qt.Apollo;

/**
* <code>TReqUpdateZoneAdvHolder</code> is a Holder class for TReqUpdateZoneAdv.
* @see        TReqUpdateZoneAdv
*/
public final class TReqUpdateZoneAdvHolder
{
    /**
     * Holder for passing a TReqUpdateZoneAdv by reference; starts null unless given.
     */
    public TReqUpdateZoneAdv value;

    public TReqUpdateZoneAdvHolder()
    {
    }

    public TReqUpdateZoneAdvHolder(TReqUpdateZoneAdv value)
    {
        this.value = value;
    }
}
