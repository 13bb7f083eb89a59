/*
 * Keeps a single replaceable TRespClassFeeInfo reference in value, which is null until it is set
 * or passed to the constructor.
 */
package com.qt.Apollo;

/**
 * 返回个人该组织的课务费信息
 * 包括该组织的各课程的课务费
 */
public final class TRespClassFeeInfoHolder {
    public TRespClassFeeInfo value;

    public TRespClassFeeInfoHolder() {
    }

    public TRespClassFeeInfoHolder(TRespClassFeeInfo value) {
        this.value = value;
    }

}
