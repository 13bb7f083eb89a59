/*
 * Wraps a TRespNoticeReplyListBoxs in a public mutable field so a callee can replace the object.
 */
package com.qt.Apollo;

/**
 * Holder类，用于支持out/inout参数
 * 
 * */
public final class TRespNoticeReplyListBoxsHolder
{
    public TRespNoticeReplyListBoxsHolder()
    {
    }

    public TRespNoticeReplyListBoxsHolder(TRespNoticeReplyListBoxs value)
    {
        this.value = value;
    }

    public TRespNoticeReplyListBoxs value;
}
