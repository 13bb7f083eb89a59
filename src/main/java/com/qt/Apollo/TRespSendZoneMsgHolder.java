/*
 * Wraps one reassignable TRespSendZoneMsg reference; the no-argument constructor leaves it null.
 */
package com.qt.Apollo;

public final class TRespSendZoneMsgHolder
{

    public TRespSendZoneMsg value;

    
    public TRespSendZoneMsgHolder()
    {
    }


    public TRespSendZoneMsgHolder(TRespSendZoneMsg value)
    {
        this.value = value;
    }

}
