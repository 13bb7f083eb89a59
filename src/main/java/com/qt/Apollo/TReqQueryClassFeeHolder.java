/*
 * Holds one TReqQueryClassFee in a public field that callers can read or replace.
 */
package com.qt.Apollo;

public final class TReqQueryClassFeeHolder
{
    public TReqQueryClassFee value;

    public TReqQueryClassFeeHolder()
    {
    }

    public TReqQueryClassFeeHolder(TReqQueryClassFee value)
    {
        this.value = value;
    }
}
