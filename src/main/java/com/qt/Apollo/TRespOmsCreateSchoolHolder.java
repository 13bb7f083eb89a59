/*
 * Wraps a TRespOmsCreateSchool in a public mutable field so a callee can return a replacement.
 */
package com.qt.Apollo;

/**
 * Holder类，用于支持out/inout参数
 * 
 * */
public final class TRespOmsCreateSchoolHolder
{
    public TRespOmsCreateSchoolHolder()
    {
    }

    public TRespOmsCreateSchoolHolder(TRespOmsCreateSchool value)
    {
        this.value = value;
    }

    public TRespOmsCreateSchool value;
}
