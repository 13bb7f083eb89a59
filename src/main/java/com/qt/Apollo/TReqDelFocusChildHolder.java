/*
 * Wraps one TReqDelFocusChild in a public value field that callers can fill or swap.
 */
package com.qt.Apollo;

public final class TReqDelFocusChildHolder
{

    public TReqDelFocusChildHolder()
    {
    }

    public TReqDelFocusChildHolder(TReqDelFocusChild value)
    {
        this.value = value;
    }

    public TReqDelFocusChild value;
}
