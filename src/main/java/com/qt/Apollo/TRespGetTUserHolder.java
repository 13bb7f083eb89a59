/*
 * Wraps one TRespGetTUser in a public field that any holder of the reference can read or replace.
 */
package com.qt.Apollo;

public final class TRespGetTUserHolder {
    public TRespGetTUser value;

    public TRespGetTUserHolder() {
    }

    public TRespGetTUserHolder(TRespGetTUser value) {
        this.value = value;
    }
}
