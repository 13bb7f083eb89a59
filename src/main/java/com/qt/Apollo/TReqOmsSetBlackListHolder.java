/*
 * Boxes one TReqOmsSetBlackList in a public field, null unless given to the constructor.
 */
package com.qt.Apollo;

public final class TReqOmsSetBlackListHolder
{
    public TReqOmsSetBlackList value;

    public TReqOmsSetBlackListHolder()
    {
    }

    public TReqOmsSetBlackListHolder(TReqOmsSetBlackList value)
    {
        this.value = value;
    }
}
