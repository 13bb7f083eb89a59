package com.qt.Apollo;

/**
* <code>TReqUpdateZoneStatusHolder</code> is a Holder class for TReqUpdateZoneStatus.
* @see        TReqUpdateZoneStatus
*/
public final class TReqUpdateZoneStatusHolder
{
    /**
     * Holder for a TReqUpdateZoneStatus; value is null until it is assigned.
     */
    public TReqUpdateZoneStatus value;

    public TReqUpdateZoneStatusHolder()
    {
    }

    public TReqUpdateZoneStatusHolder(TReqUpdateZoneStatus value)
    {
        this.value = value;
    }
}
