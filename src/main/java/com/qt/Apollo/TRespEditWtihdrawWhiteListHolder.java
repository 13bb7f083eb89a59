/*
 * Wraps one TRespEditWtihdrawWhiteList in a public field that callers can read or replace; it may
 * be null.
 */
package com.qt.Apollo;

public final class TRespEditWtihdrawWhiteListHolder
{
    public TRespEditWtihdrawWhiteList value;

    public TRespEditWtihdrawWhiteListHolder()
    {
    }

    public TRespEditWtihdrawWhiteListHolder(TRespEditWtihdrawWhiteList value)
    {
        this.value = value;
    }
}
