/*
 * Mutable box for one TReqJoinClass value, null until it is assigned.
 */
package com.qt.Apollo;

public final class TReqJoinClassHolder
{
    public TReqJoinClass value;

    public TReqJoinClassHolder()
    {
    }

    public TReqJoinClassHolder(TReqJoinClass value)
    {
        this.value = value;
    }
}
