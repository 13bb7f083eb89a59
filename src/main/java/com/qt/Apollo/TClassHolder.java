/*
 * Mutable box around one TClass; value is null until set.
 */
package com.qt.Apollo;

public final class TClassHolder {
    public TClass value;

    public TClassHolder() {
    }

    public TClassHolder(TClass value) {
        this.value = value;
    }
}
