/*
 * Holds one TReqPushNoticeboxs in a public field that callers can read or replace.
 */
package com.qt.Apollo;

public final class TReqPushNoticeboxsHolder
{
    public TReqPushNoticeboxs value;

    public TReqPushNoticeboxsHolder()
    {
    }

    public TReqPushNoticeboxsHolder(TReqPushNoticeboxs value)
    {
        this.value = value;
    }
}
