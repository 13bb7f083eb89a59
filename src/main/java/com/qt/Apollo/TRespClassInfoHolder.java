/*
 * Holds one replaceable TRespClassInfo reference in value, which is null until it is set or given
 * to the constructor.
 */
package com.qt.Apollo;

/**
 * 返回课程详细信息
 */
public final class TRespClassInfoHolder {
    public TRespClassInfo value;

    public TRespClassInfoHolder() {
    }

    public TRespClassInfoHolder(TRespClassInfo value) {
        this.value = value;
    }

}
