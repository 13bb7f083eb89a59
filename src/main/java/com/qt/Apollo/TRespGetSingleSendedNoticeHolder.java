/*
 * Wraps one TRespGetSingleSendedNotice in a public mutable field, so any code holding the holder
 * can read or replace the response.
 */
package com.qt.Apollo;

public final class TRespGetSingleSendedNoticeHolder {
    public TRespGetSingleSendedNotice value;

    public TRespGetSingleSendedNoticeHolder() {
    }

    public TRespGetSingleSendedNoticeHolder(TRespGetSingleSendedNotice value) {
        this.value = value;
    }
}
