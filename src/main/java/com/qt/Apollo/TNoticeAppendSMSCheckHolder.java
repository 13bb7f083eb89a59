/*
 * Mutable wrapper that holds one TNoticeAppendSMSCheck in its public value field, which is null by
 * default.
 */
package com.qt.Apollo;

public final class TNoticeAppendSMSCheckHolder {
    public TNoticeAppendSMSCheck value;

    public TNoticeAppendSMSCheckHolder() {
    }

    public TNoticeAppendSMSCheckHolder(TNoticeAppendSMSCheck value) {
        this.value = value;
    }
}
