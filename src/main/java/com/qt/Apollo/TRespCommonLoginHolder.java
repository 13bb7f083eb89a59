/*
 * Wraps one TRespCommonLogin in a public mutable field, so code given the holder can set the value
 * its caller sees.
 */
package com.qt.Apollo;

public final class TRespCommonLoginHolder
{
    public TRespCommonLogin value;

    public TRespCommonLoginHolder()
    {
    }

    public TRespCommonLoginHolder(TRespCommonLogin value)
    {
        this.value = value;
    }
}
