/*
 * Holds one mutable TReqAcquireBeanInfo reference that a callee may replace.
 */
package com.qt.Apollo;

public final class TReqAcquireBeanInfoHolder
{

    public TReqAcquireBeanInfo value;
    public TReqAcquireBeanInfoHolder(){}
    public TReqAcquireBeanInfoHolder(TReqAcquireBeanInfo value)
    {
        this.value = value;
    }
}
