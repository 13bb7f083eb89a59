/*
 * Mutable box around one TRespAcquireBeanLog, so a callee can pass back a replacement.
 */
package com.qt.Apollo;

public final class TRespAcquireBeanLogHolder
{
    public TRespAcquireBeanLog value;

    public TRespAcquireBeanLogHolder()
    {
    }

    public TRespAcquireBeanLogHolder(TRespAcquireBeanLog value)
    {
        this.value = value;
    }
}
