/*
 * Mutable box around one TReqSetBanBanNo, exposed through its public value field.
 */
package com.qt.Apollo;

public final class TReqSetBanBanNoHolder
{
    public TReqSetBanBanNoHolder()
    {
    }

    public TReqSetBanBanNoHolder(TReqSetBanBanNo value)
    {
        this.value = value;
    }

    public TReqSetBanBanNo value;
}
