/*
 * Mutable box around one TReqSetChildInfo, exposed through its public value field.
 */
package com.qt.Apollo;

public final class TReqSetChildInfoHolder
{
    public TReqSetChildInfoHolder()
    {
    }

    public TReqSetChildInfoHolder(TReqSetChildInfo value)
    {
        this.value = value;
    }

    public TReqSetChildInfo value;
}
