/*
 * Wraps one TCoSchoolGroupMember in a public value field, which the no-arg constructor leaves
 * null.
 */
package com.qt.Apollo;

public final class TCoSchoolGroupMemberHolder {
    public TCoSchoolGroupMember value;
    public TCoSchoolGroupMemberHolder(){
    }
    public TCoSchoolGroupMemberHolder(TCoSchoolGroupMember value){
        this.value = value;
    }
}
