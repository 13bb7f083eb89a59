/*
 * Holds one TUserBase in a public field; the no-arg constructor leaves it null.
 */
package com.qt.Apollo;

/**
 * 这个类用来实现out参数的使用方式
 */
public final class TUserBaseHolder
{
    public TUserBaseHolder()
    {
    }

    public TUserBaseHolder(TUserBase value)
    {
        this.value = value;
    }

    public TUserBase value;
}
