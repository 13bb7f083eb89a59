/*
 * Mutable box for one TReqSearchClass reference; the empty constructor leaves it null.
 */
package com.qt.Apollo;

public final class TReqSearchClassHolder {
    public TReqSearchClass value;

    public TReqSearchClassHolder() {
    }

    public TReqSearchClassHolder(TReqSearchClass value) {
        this.value = value;
    }
}
