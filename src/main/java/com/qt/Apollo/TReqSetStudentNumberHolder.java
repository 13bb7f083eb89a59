/*
 * Boxes one TReqSetStudentNumber in a public field, left null by the no-argument constructor.
 */
package com.qt.Apollo;

public final class TReqSetStudentNumberHolder {
    public TReqSetStudentNumber value;

    public TReqSetStudentNumberHolder() {
    }

    public TReqSetStudentNumberHolder(TReqSetStudentNumber value) {
        this.value = value;
    }
}
