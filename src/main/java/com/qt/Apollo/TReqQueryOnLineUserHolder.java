/*
 * Holds one TReqQueryOnLineUser in a public field that callers can read or replace.
 */
package com.qt.Apollo;

public final class TReqQueryOnLineUserHolder
{
    public TReqQueryOnLineUser value;

    public TReqQueryOnLineUserHolder()
    {
    }

    public TReqQueryOnLineUserHolder(TReqQueryOnLineUser value)
    {
        this.value = value;
    }
}
