/*
 * Wraps a TRespNoticeReplyBlueNum in a public mutable field so a callee can swap the whole object.
 */
package com.qt.Apollo;

/**
 * Holder类，用于支持out/inout参数
 * 
 * */
public final class TRespNoticeReplyBlueNumHolder
{
    public TRespNoticeReplyBlueNumHolder()
    {
    }

    public TRespNoticeReplyBlueNumHolder(TRespNoticeReplyBlueNum value)
    {
        this.value = value;
    }

    public TRespNoticeReplyBlueNum value;
}
