/*
 * Wraps one reassignable TRespSendNotice reference; the no-argument constructor leaves it null.
 */
package com.qt.Apollo;

public final class TRespSendNoticeHolder
{

    public TRespSendNotice value;

    public TRespSendNoticeHolder()
    {
    }


    public TRespSendNoticeHolder(TRespSendNotice value)
    {
        this.value = value;
    }

}
