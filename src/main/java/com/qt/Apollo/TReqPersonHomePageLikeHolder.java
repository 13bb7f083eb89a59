/*
 * Holds one TReqPersonHomePageLike in a public field that a callee can reassign for its caller.
 */
package com.qt.Apollo;

public final class TReqPersonHomePageLikeHolder
{
    public TReqPersonHomePageLike value;

    public TReqPersonHomePageLikeHolder()
    {
    }

    public TReqPersonHomePageLikeHolder(TReqPersonHomePageLike value)
    {
        this.value = value;
    }

}
