/*
 * Wraps one TRespClientSendNoticeDetail in a public mutable field, so a method given the holder
 * can set value and its caller reads the result.
 */
package com.qt.Apollo;

public final class TRespClientSendNoticeDetailHolder
{
    public TRespClientSendNoticeDetail value;

    public TRespClientSendNoticeDetailHolder()
    {
    }

    public TRespClientSendNoticeDetailHolder(TRespClientSendNoticeDetail value)
    {
        this.value = value;
    }
}
