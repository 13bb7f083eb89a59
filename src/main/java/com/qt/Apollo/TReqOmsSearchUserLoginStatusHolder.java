/*
 * Boxes one TReqOmsSearchUserLoginStatus in a public field, which stays null unless given to the
 * constructor.
 */
package com.qt.Apollo;

public final class TReqOmsSearchUserLoginStatusHolder
{
    public TReqOmsSearchUserLoginStatus value;

    public TReqOmsSearchUserLoginStatusHolder()
    {
    }

    public TReqOmsSearchUserLoginStatusHolder(TReqOmsSearchUserLoginStatus value)
    {
        this.value = value;
    }
}
