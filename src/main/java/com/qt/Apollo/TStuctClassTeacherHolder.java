/*
 * Boxes one TStuctClassTeacher in a public field that callers can swap.
 */
package com.qt.Apollo;

public final class TStuctClassTeacherHolder {

    public TStuctClassTeacherHolder() {
    }

    public TStuctClassTeacherHolder(TStuctClassTeacher value) {
        this.value = value;
    }

    public TStuctClassTeacher value;

}
