/*
 * Mutable box for one TRespNoticeAppendSMSCheck; any code sharing the holder sees whatever its
 * value field holds.
 */
package com.qt.Apollo;

public final class TRespNoticeAppendSMSCheckHolder
{

    public TRespNoticeAppendSMSCheckHolder()
    {
    }

    public TRespNoticeAppendSMSCheckHolder(TRespNoticeAppendSMSCheck value)
    {
        this.value = value;
    }

    public TRespNoticeAppendSMSCheck value;
}
