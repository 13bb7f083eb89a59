/*
 * Mutable wrapper whose public value field holds one TNoticeAppendSMSCheckResult, null unless it
 * is given at construction or set later.
 */
package com.qt.Apollo;

public final class TNoticeAppendSMSCheckResultHolder {
    public TNoticeAppendSMSCheckResult value;

    public TNoticeAppendSMSCheckResultHolder() {
    }

    public TNoticeAppendSMSCheckResultHolder(TNoticeAppendSMSCheckResult value) {
        this.value = value;
    }
}
