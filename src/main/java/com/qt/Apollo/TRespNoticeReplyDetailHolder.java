/*
 * Wraps a TRespNoticeReplyDetail in a public mutable field so a callee can hand back a replacement
 * object.
 */
package com.qt.Apollo;

/**
 * Holder类，用于支持out/inout参数
 * 
 * */
public final class TRespNoticeReplyDetailHolder
{
    public TRespNoticeReplyDetailHolder()
    {
    }

    public TRespNoticeReplyDetailHolder(TRespNoticeReplyDetail value)
    {
        this.value = value;
    }

    public TRespNoticeReplyDetail value;
}
