/*
 * Mutable box whose public value lets a callee hand back a TReqCreateChild.
 */
package com.qt.Apollo;

public final class TReqCreateChildHolder
{

    public TReqCreateChildHolder()
    {
    }

    public TReqCreateChildHolder(TReqCreateChild value)
    {
        this.value = value;
    }

    public  TReqCreateChild value;
}
