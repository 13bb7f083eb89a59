/*
 * Mutable box whose public value field lets a callee hand a TReqCommonLoginOut back.
 */
package com.qt.Apollo;

public final class TReqCommonLoginOutHolder
{

    public TReqCommonLoginOutHolder()
    {
    }

    public TReqCommonLoginOutHolder(TReqCommonLoginOut value)
    {
        this.value = value;
    }

    public  TReqCommonLoginOut value;
}
