/*
 * Holds one mutable TReqAddClassFeeCard reference that a callee may replace.
 */
package com.qt.Apollo;

public final class TReqAddClassFeeCardHolder
{

    public TReqAddClassFeeCard value;
    public TReqAddClassFeeCardHolder(){}
    public TReqAddClassFeeCardHolder(TReqAddClassFeeCard value)
    {
        this.value = value;
    }
}
