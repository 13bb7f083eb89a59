/*
 * Wraps one TRespCommon in a public mutable field that any holder of it can replace.
 */
package com.qt.Apollo;

public final class TRespCommonHolder
{
    public TRespCommon value;

    public TRespCommonHolder()
    {
    }

    public TRespCommonHolder(TRespCommon value)
    {
        this.value = value;
    }
}
