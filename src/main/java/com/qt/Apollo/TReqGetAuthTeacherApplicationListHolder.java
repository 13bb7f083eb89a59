/*
 * Mutable wrapper around one TReqGetAuthTeacherApplicationList in a public value field; the
 * no-argument constructor leaves value null.
 */
package com.qt.Apollo;

public final class TReqGetAuthTeacherApplicationListHolder
{
    public TReqGetAuthTeacherApplicationListHolder(){
    }
    public TReqGetAuthTeacherApplicationListHolder(TReqGetAuthTeacherApplicationList value){
        this.value = value;
    }
    public TReqGetAuthTeacherApplicationList value;
}
