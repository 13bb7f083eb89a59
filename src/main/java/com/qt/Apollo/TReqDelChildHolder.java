/*
 * Wraps one TReqDelChild reference in a public, mutable value field.
 */
package com.qt.Apollo;

public final class TReqDelChildHolder
{

    public TReqDelChildHolder()
    {
    }

    public TReqDelChildHolder(TReqDelChild value)
    {
        this.value = value;
    }

    public TReqDelChild value;
}
