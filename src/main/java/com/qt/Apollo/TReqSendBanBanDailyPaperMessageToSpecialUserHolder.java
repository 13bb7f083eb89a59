/*
 * Mutable box holding one TReqSendBanBanDailyPaperMessageToSpecialUser reference; the no-argument
 * constructor leaves the value null.
 */
package com.qt.Apollo;

public final class TReqSendBanBanDailyPaperMessageToSpecialUserHolder {
    public TReqSendBanBanDailyPaperMessageToSpecialUser value;

    public TReqSendBanBanDailyPaperMessageToSpecialUserHolder() {
    }

    public TReqSendBanBanDailyPaperMessageToSpecialUserHolder(TReqSendBanBanDailyPaperMessageToSpecialUser value) {
        this.value = value;
    }
}
