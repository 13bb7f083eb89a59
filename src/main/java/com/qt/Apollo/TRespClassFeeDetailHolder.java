/*
 * Holds one mutable TRespClassFeeDetail reference in value, which stays null after the no-argument
 * constructor.
 */
package com.qt.Apollo;

/**
 * 返回该课程的课务费记录
 */
public final class TRespClassFeeDetailHolder {
    public TRespClassFeeDetail value;

    public TRespClassFeeDetailHolder() {
    }

    public TRespClassFeeDetailHolder(TRespClassFeeDetail value) {
        this.value = value;
    }

}
