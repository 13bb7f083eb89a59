/*
 * Mutable box around one TClassInfo; value is null until set.
 */
package com.qt.Apollo;

public final class TClassInfoHolder {
    public TClassInfo value;

    public TClassInfoHolder() {
    }

    public TClassInfoHolder(TClassInfo value) {
        this.value = value;
    }
}
