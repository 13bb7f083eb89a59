/*
 * Keeps one TRespWeiXiCloseOrder in a public value field that can be swapped out.
 */
package com.qt.Apollo;

public final class TRespWeiXiCloseOrderHolder
{
    public TRespWeiXiCloseOrder value;

    public TRespWeiXiCloseOrderHolder()
    {
    }

    public TRespWeiXiCloseOrderHolder(TRespWeiXiCloseOrder value)
    {
        this.value = value;
    }

}
