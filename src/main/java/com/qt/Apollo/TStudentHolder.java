/*
 * Wraps one TStudent reference in a mutable public field.
 */
package com.qt.Apollo;

public final class TStudentHolder {

    public TStudentHolder() {
    }

    public TStudentHolder(TStudent value) {
        this.value = value;
    }

    public TStudent value;

}
