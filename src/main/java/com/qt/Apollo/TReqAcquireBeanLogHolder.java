/*
 * Holds one mutable TReqAcquireBeanLog reference that a callee may replace.
 */
package com.qt.Apollo;

public final class TReqAcquireBeanLogHolder
{

    public TReqAcquireBeanLog value;
    public TReqAcquireBeanLogHolder(){}
    public TReqAcquireBeanLogHolder(TReqAcquireBeanLog value)
    {
        this.value = value;
    }
}
