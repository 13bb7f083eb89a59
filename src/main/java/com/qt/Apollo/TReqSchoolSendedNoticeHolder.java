/*
 * Mutable box for one TReqSchoolSendedNotice reference; the no-argument constructor leaves value
 * null.
 */
package com.qt.Apollo;

public final class TReqSchoolSendedNoticeHolder {
    public TReqSchoolSendedNotice value;

    public TReqSchoolSendedNoticeHolder() {
    }

    public TReqSchoolSendedNoticeHolder(TReqSchoolSendedNotice value) {
        this.value = value;
    }
}
