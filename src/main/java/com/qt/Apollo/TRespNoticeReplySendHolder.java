/*
 * Wraps a TRespNoticeReplySend in a public mutable field for returning a replacement object.
 */
package com.qt.Apollo;

/**
 * Holder类，用于支持out/inout参数
 * 
 * */
public final class TRespNoticeReplySendHolder
{
    public TRespNoticeReplySendHolder()
    {
    }

    public TRespNoticeReplySendHolder(TRespNoticeReplySend value)
    {
        this.value = value;
    }

    public TRespNoticeReplySend value;
}
