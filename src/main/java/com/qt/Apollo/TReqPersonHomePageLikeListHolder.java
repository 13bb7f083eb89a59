/*
 * Holds one TReqPersonHomePageLikeList in a public field that a callee can reassign for its
 * caller.
 */
package com.qt.Apollo;

public final class TReqPersonHomePageLikeListHolder
{
    public TReqPersonHomePageLikeList value;

    public TReqPersonHomePageLikeListHolder()
    {
    }

    public TReqPersonHomePageLikeListHolder(TReqPersonHomePageLikeList value)
    {
        this.value = value;
    }

}
