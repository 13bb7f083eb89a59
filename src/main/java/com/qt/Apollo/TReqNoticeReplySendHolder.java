/*
 * Holds one TReqNoticeReplySend in a public value field that callers may replace.
 */
package com.qt.Apollo;

public final class TReqNoticeReplySendHolder
{
    public TReqNoticeReplySend value;

    public TReqNoticeReplySendHolder()
    {
    }

    public TReqNoticeReplySendHolder(TReqNoticeReplySend value)
    {
        this.value = value;
    }
}
