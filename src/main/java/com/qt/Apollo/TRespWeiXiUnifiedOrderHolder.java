/*
 * Holds a single TRespWeiXiUnifiedOrder in a public value field that callers may replace.
 */
package com.qt.Apollo;

public final class TRespWeiXiUnifiedOrderHolder
{
    public TRespWeiXiUnifiedOrder value;

    public TRespWeiXiUnifiedOrderHolder()
    {
    }

    public TRespWeiXiUnifiedOrderHolder(TRespWeiXiUnifiedOrder value)
    {
        this.value = value;
    }

}
