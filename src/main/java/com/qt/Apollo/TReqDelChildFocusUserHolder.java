/*
 * Holds one TReqDelChildFocusUser in a public value field that callers may read or replace.
 */
package com.qt.Apollo;

public final class TReqDelChildFocusUserHolder
{

    public TReqDelChildFocusUserHolder()
    {
    }

    public TReqDelChildFocusUserHolder(TReqDelChildFocusUser value)
    {
        this.value = value;
    }

    public TReqDelChildFocusUser value;
}
