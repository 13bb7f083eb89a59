/*
 * Boxes one TStuctClassStudent in a public field that callers can swap.
 */
package com.qt.Apollo;

public final class TStuctClassStudentHolder {

    public TStuctClassStudentHolder() {
    }

    public TStuctClassStudentHolder(TStuctClassStudent value) {
        this.value = value;
    }

    public TStuctClassStudent value;

}
