/*
 * Holds one TReqQueryPrivilegedClassFeeClass in a public field that a caller can read or replace;
 * the empty constructor leaves it null.
 */
package com.qt.Apollo;

public final class TReqQueryPrivilegedClassFeeClassHolder
{
    public TReqQueryPrivilegedClassFeeClass value;

    public TReqQueryPrivilegedClassFeeClassHolder()
    {
    }

    public TReqQueryPrivilegedClassFeeClassHolder(TReqQueryPrivilegedClassFeeClass value)
    {
        this.value = value;
    }
}
