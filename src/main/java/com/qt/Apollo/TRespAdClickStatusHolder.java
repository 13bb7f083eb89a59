/*
 * Mutable box around one TRespAdClickStatus, so a callee can pass back a replacement.
 */
package com.qt.Apollo;

public final class TRespAdClickStatusHolder {
    public TRespAdClickStatus value;

    public TRespAdClickStatusHolder() {
    }

    public TRespAdClickStatusHolder(TRespAdClickStatus value) {
        this.value = value;
    }
}
