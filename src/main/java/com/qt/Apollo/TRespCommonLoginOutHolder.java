/*
 * Wraps one TRespCommonLoginOut in a public mutable field, so code given the holder can set the
 * value its caller reads.
 */
package com.qt.Apollo;

public final class TRespCommonLoginOutHolder
{
    public TRespCommonLoginOut value;

    public TRespCommonLoginOutHolder()
    {
    }

    public TRespCommonLoginOutHolder(TRespCommonLoginOut value)
    {
        this.value = value;
    }
}
