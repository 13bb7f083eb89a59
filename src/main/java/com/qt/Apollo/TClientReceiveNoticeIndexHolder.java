/*
 * A mutable box whose public value field holds one TClientReceiveNoticeIndex or null.
 */
package com.qt.Apollo;

public final class TClientReceiveNoticeIndexHolder {
    public TClientReceiveNoticeIndexHolder() {
    }

    public TClientReceiveNoticeIndexHolder(TClientReceiveNoticeIndex value) {
        this.value = value;
    }

    public TClientReceiveNoticeIndex value;
}
