/*
 * Holds one TReqDisPlayWithDrawal in a public value field for callers to read or replace.
 */
package com.qt.Apollo;

public final class TReqDisPlayWithDrawalHolder
{

    public TReqDisPlayWithDrawalHolder()
    {
    }

    public TReqDisPlayWithDrawalHolder(TReqDisPlayWithDrawal value)
    {
        this.value = value;
    }

    public TReqDisPlayWithDrawal value;
}
