/*
 * Mutable box holding one TReqJoinClassFeeCardActivity, null until a value is assigned.
 */
package com.qt.Apollo;

public final class TReqJoinClassFeeCardActivityHolder
{
    public TReqJoinClassFeeCardActivity value;

    public TReqJoinClassFeeCardActivityHolder()
    {
    }

    public TReqJoinClassFeeCardActivityHolder(TReqJoinClassFeeCardActivity value)
    {
        this.value = value;
    }
}
