/*
 * Wraps one mutable TRespClassFeeNoticeRecv reference in value, which is null when the no-argument
 * constructor is used.
 */
package com.qt.Apollo;

/**
 * 学员课务费明细表
 */
public final class TRespClassFeeNoticeRecvHolder {
    public TRespClassFeeNoticeRecv value;

    public TRespClassFeeNoticeRecvHolder() {
    }

    public TRespClassFeeNoticeRecvHolder(TRespClassFeeNoticeRecv value) {
        this.value = value;
    }

}
