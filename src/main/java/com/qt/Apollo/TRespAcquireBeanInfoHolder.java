/*
 * Mutable box around one TRespAcquireBeanInfo, so a callee can pass back a replacement.
 */
package com.qt.Apollo;

public final class TRespAcquireBeanInfoHolder
{
    public TRespAcquireBeanInfo value;

    public TRespAcquireBeanInfoHolder()
    {
    }

    public TRespAcquireBeanInfoHolder(TRespAcquireBeanInfo value)
    {
        this.value = value;
    }
}
