/*
 * Mutable box for one TReqGetNoticeMsg reference; value is null by default.
 */
package com.qt.Apollo;

public final class TReqGetNoticeMsgHolder {
    public TReqGetNoticeMsgHolder()  {
    }

    public TReqGetNoticeMsgHolder(TReqGetNoticeMsg value)  {
        this.value = value;
    }

    public TReqGetNoticeMsg value;
}
