/*
 * Holds one TUserLabel in a public field; the no-arg constructor leaves it null.
 */
package com.qt.Apollo;

/**
 * 这个类用来实现out参数的使用方式
 */
public final class TUserLabelHolder
{
    public TUserLabelHolder()
    {
    }

    public TUserLabelHolder(TUserLabel value)
    {
        this.value = value;
    }

    public TUserLabel value;
}
