/*
 * Wraps one TRespCommentList in a public mutable field that any holder of it can replace.
 */
package com.qt.Apollo;

public final class TRespCommentListHolder
{
    public TRespCommentList value;

    public TRespCommentListHolder()
    {
    }

    public TRespCommentListHolder(TRespCommentList value)
    {
        this.value = value;
    }
}
