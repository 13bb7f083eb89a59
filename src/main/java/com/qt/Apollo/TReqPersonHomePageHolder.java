/*
 * Holds one TReqPersonHomePage in a public field that a callee can reassign for its caller.
 */
package com.qt.Apollo;

public final class TReqPersonHomePageHolder
{
    public TReqPersonHomePage value;

    public TReqPersonHomePageHolder()
    {
    }

    public TReqPersonHomePageHolder(TReqPersonHomePage value)
    {
        this.value = value;
    }

}
