/*
 * Wraps one TEditTeacherClassItem in a public value field, which the no-arg constructor leaves
 * null.
 */
package com.qt.Apollo;

public final class TEditTeacherClassItemHolder {
    public TEditTeacherClassItem value;
    public TEditTeacherClassItemHolder(){
    }
    public TEditTeacherClassItemHolder(TEditTeacherClassItem value){
        this.value = value;
    }
}
