/*
 * Holds one TUserChild in a public field; the no-arg constructor leaves it null.
 */
package com.qt.Apollo;

/**
 * 这个类用来实现out参数的使用方式
 */
public final class TUserChildHolder
{
    public TUserChildHolder()
    {
    }

    public TUserChildHolder(TUserChild value)
    {
        this.value = value;
    }

    public TUserChild value;
}
