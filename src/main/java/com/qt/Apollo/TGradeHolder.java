/*
 * Wraps one TGrade in a public value field for callers to set.
 */
package com.qt.Apollo;

public final class TGradeHolder {
    public TGrade value;
    public TGradeHolder(){
    }
    public TGradeHolder(TGrade value){
        this.value = value;
    }
}
