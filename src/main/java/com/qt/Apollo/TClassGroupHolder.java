/*
 * Mutable box around one TClassGroup; value is null until set.
 */
package com.qt.Apollo;

public final class TClassGroupHolder {
    public TClassGroup value;

    public TClassGroupHolder() {
    }

    public TClassGroupHolder(TClassGroup value) {
        this.value = value;
    }
}
