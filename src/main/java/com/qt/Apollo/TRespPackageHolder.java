/*
 * Wraps a TRespPackage in a public mutable field for out-style returns.
 */
package com.qt.Apollo;

/**
 * Holder类，用于支持out/inout参数
 * 
 * */
public final class TRespPackageHolder
{
    public TRespPackageHolder()
    {
    }

    public TRespPackageHolder(TRespPackage value)
    {
        this.value = value;
    }

    public TRespPackage value;
}
