/*
 * Mutable box whose public value field lets a callee hand a TReqContainBadWord back.
 */
package com.qt.Apollo;

public final class TReqContainBadWordHolder
{

    public TReqContainBadWordHolder()
    {
    }

    public TReqContainBadWordHolder(TReqContainBadWord value)
    {
        this.value = value;
    }

    public  TReqContainBadWord value;
}
