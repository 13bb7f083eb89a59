/*
 * Wraps one TReqNoticeReplyListBoxs in a public, reassignable value field; the no-argument
 * constructor leaves value null.
 */
package com.qt.Apollo;

public final class TReqNoticeReplyListBoxsHolder
{
    public TReqNoticeReplyListBoxs value;

    public TReqNoticeReplyListBoxsHolder()
    {
    }

    public TReqNoticeReplyListBoxsHolder(TReqNoticeReplyListBoxs value)
    {
        this.value = value;
    }
}
