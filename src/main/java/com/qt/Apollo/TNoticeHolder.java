/*
 * Mutable wrapper that holds one TNotice in its public value field.
 */
package com.qt.Apollo;

public final class TNoticeHolder {
    public TNotice value;

    public TNoticeHolder() {
    }

    public TNoticeHolder(TNotice value) {
        this.value = value;
    }
}
