/*
 * Keeps a single TRespClassFeeNoticeSend reference in the public value field, which is null until
 * it is set or passed to the constructor.
 */
package com.qt.Apollo;

/**
 * 老师课务费明细表
 */
public final class TRespClassFeeNoticeSendHolder {
    public TRespClassFeeNoticeSend value;

    public TRespClassFeeNoticeSendHolder() {
    }

    public TRespClassFeeNoticeSendHolder(TRespClassFeeNoticeSend value) {
        this.value = value;
    }

}
