/*
 * Boxes a single TRespWeiXiRefundOrder reference in a public value field that callers can
 * overwrite.
 */
package com.qt.Apollo;

public final class TRespWeiXiRefundOrderHolder
{
    public TRespWeiXiRefundOrder value;

    public TRespWeiXiRefundOrderHolder()
    {
    }

    public TRespWeiXiRefundOrderHolder(TRespWeiXiRefundOrder value)
    {
        this.value = value;
    }

}
