/*
 * Carries one TReqCommentList in a public field that callers may read or replace; it is null by
 * default.
 */
package com.qt.Apollo;

public final class TReqCommentListHolder
{
    public TReqCommentListHolder()
    {
    }

    public TReqCommentListHolder(TReqCommentList value)
    {
        this.value = value;
    }

    public TReqCommentList value;
}
