/*
 * Mutable box for one TReqMallAuth value, null until it is assigned.
 */
package com.qt.Apollo;

public final class TReqMallAuthHolder
{
    public TReqMallAuth value;

    public TReqMallAuthHolder()
    {
    }

    public TReqMallAuthHolder(TReqMallAuth value)
    {
        this.value = value;
    }
}
