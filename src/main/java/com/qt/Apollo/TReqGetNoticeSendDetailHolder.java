/*
 * Mutable box for one TReqGetNoticeSendDetail reference; value stays null after the no-argument
 * constructor.
 */
package com.qt.Apollo;

public final class TReqGetNoticeSendDetailHolder {
    public TReqGetNoticeSendDetailHolder()  {
    }

    public TReqGetNoticeSendDetailHolder(TReqGetNoticeSendDetail value)  {
        this.value = value;
    }

    public TReqGetNoticeSendDetail value;
}
