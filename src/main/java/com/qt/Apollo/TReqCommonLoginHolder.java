/*
 * Mutable box whose public value lets a callee hand a TReqCommonLogin back.
 */
package com.qt.Apollo;

public final class TReqCommonLoginHolder
{

    public TReqCommonLoginHolder()
    {
    }

    public TReqCommonLoginHolder(TReqCommonLogin value)
    {
        this.value = value;
    }

    public  TReqCommonLogin value;
}
