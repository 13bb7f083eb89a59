package com.qt.Apollo;

/**
* <code>TReqUpdateZoneMsgHolder</code> is a Holder class for TReqUpdateZoneMsg.
* @see        TReqUpdateZoneMsg
*/
public final class TReqUpdateZoneMsgHolder
{
    /**
     * Holder for a TReqUpdateZoneMsg; value is null until set.
     */
    public TReqUpdateZoneMsg value;

    public TReqUpdateZoneMsgHolder()
    {
    }

    public TReqUpdateZoneMsgHolder(TReqUpdateZoneMsg value)
    {
        this.value = value;
    }
}
