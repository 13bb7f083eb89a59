/*
 * A mutable box whose public value field holds one TCoSchoolGroup or null.
 */
package com.qt.Apollo;

public final class TCoSchoolGroupHolder {
    public TCoSchoolGroupHolder() {
    }

    public TCoSchoolGroupHolder(TCoSchoolGroup value) {
        this.value = value;
    }

    public TCoSchoolGroup value;
}
