/*
 * Holds one TVersionInfo in a public field for a callee to set; the no-arg constructor leaves it
 * null.
 */
package com.qt.Apollo;

/**
 * 这个类用来实现out参数的使用方式
 */
public final class TVersionInfoHolder
{
    public TVersionInfoHolder()
    {
    }

    public TVersionInfoHolder(TVersionInfo value)
    {
        this.value = value;
    }

    public TVersionInfo value;
}
