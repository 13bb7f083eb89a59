/*
 * Wraps one TReqDeviceActived in a public value field that callers can fill or swap.
 */
package com.qt.Apollo;

public final class TReqDeviceActivedHolder
{

    public TReqDeviceActivedHolder()
    {
    }

    public TReqDeviceActivedHolder(TReqDeviceActived value)
    {
        this.value = value;
    }

    public TReqDeviceActived value;
}
