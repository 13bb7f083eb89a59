/*
 * Wraps a TRespOmsSearchUserLoginStatus in a public mutable field so a callee can replace it.
 */
package com.qt.Apollo;

/**
 * Holder类，用于支持out/inout参数
 * 
 * */
public final class TRespOmsSearchUserLoginStatusHolder
{
    public TRespOmsSearchUserLoginStatusHolder()
    {
    }

    public TRespOmsSearchUserLoginStatusHolder(TRespOmsSearchUserLoginStatus value)
    {
        this.value = value;
    }

    public TRespOmsSearchUserLoginStatus value;
}
