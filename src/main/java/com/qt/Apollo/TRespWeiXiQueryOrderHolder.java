/*
 * Wraps one TRespWeiXiQueryOrder reference in a public, reassignable value field.
 */
package com.qt.Apollo;

public final class TRespWeiXiQueryOrderHolder
{
    public TRespWeiXiQueryOrder value;

    public TRespWeiXiQueryOrderHolder()
    {
    }

    public TRespWeiXiQueryOrderHolder(TRespWeiXiQueryOrder value)
    {
        this.value = value;
    }

}
