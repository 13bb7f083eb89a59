/*
 * Wraps one TSession reference in a public field that callers can replace.
 */
package com.qt.Apollo;

public final class TSessionHolder {

    public TSession value;

    public TSessionHolder() {
    }

    public TSessionHolder(TSession value) {
        this.value = value;
    }
}
