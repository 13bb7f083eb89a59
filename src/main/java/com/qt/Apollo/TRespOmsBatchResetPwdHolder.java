/*
 * Wraps a TRespOmsBatchResetPwd in a public mutable field so a callee can return a replacement.
 */
package com.qt.Apollo;

/**
 * Holder类，用于支持out/inout参数
 * 
 * */
public final class TRespOmsBatchResetPwdHolder
{
    public TRespOmsBatchResetPwdHolder()
    {
    }

    public TRespOmsBatchResetPwdHolder(TRespOmsBatchResetPwd value)
    {
        this.value = value;
    }

    public TRespOmsBatchResetPwd value;
}
