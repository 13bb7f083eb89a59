/*
 * Holds one mutable TReqAckNoticeStatus reference that a callee may replace.
 */
package com.qt.Apollo;

public final class TReqAckNoticeStatusHolder
{

    public TReqAckNoticeStatus value;
    public TReqAckNoticeStatusHolder(){}
    public TReqAckNoticeStatusHolder(TReqAckNoticeStatus value)
    {
        this.value = value;
    }
}
