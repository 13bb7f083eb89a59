/*
 * Mutable container exposing one TRespAppSendNoticeDetail through its public value field, null
 * until assigned.
 */
package com.qt.Apollo;

public final class TRespAppSendNoticeDetailHolder {

    public TRespAppSendNoticeDetail value;

    public TRespAppSendNoticeDetailHolder() {
    }

    public TRespAppSendNoticeDetailHolder(TRespAppSendNoticeDetail value) {
        this.value = value;
    }
}
