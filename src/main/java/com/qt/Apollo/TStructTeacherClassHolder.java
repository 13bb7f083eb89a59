/*
 * Boxes one TStructTeacherClass in a public field that callers can swap.
 */
package com.qt.Apollo;

public final class TStructTeacherClassHolder {

    public TStructTeacherClassHolder() {
    }

    public TStructTeacherClassHolder(TStructTeacherClass value) {
        this.value = value;
    }

    public TStructTeacherClass value;

}
