/*
 * Mutable box for one TReqGetClassGrade reference; value is null after the no-argument
 * constructor.
 */
package com.qt.Apollo;

public final class TReqGetClassGradeHolder {
    public TReqGetClassGradeHolder()  {
    }

    public TReqGetClassGradeHolder(TReqGetClassGrade value)  {
        this.value = value;
    }

    public TReqGetClassGrade value;
}
