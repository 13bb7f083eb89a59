package com.qt.Apollo;

/**
 * Boxes one TRespSendEurgencyNotice in a public, replaceable value field that starts null with the
 * no-arg constructor.
 */
public final class TRespSendEurgencyNoticeHolder {

    public TRespSendEurgencyNoticeHolder() {
    }

    public TRespSendEurgencyNoticeHolder(
            TRespSendEurgencyNotice trespsendeurgencynotice) {
        value = trespsendeurgencynotice;
    }

    public TRespSendEurgencyNotice value;
}
