/*
 * Holds one mutable TReqAddSchoolTeacherAuthority reference that a callee may replace or read.
 */
package com.qt.Apollo;

public final class TReqAddSchoolTeacherAuthorityHolder
{

    public TReqAddSchoolTeacherAuthority value;
    public TReqAddSchoolTeacherAuthorityHolder(){}
    public TReqAddSchoolTeacherAuthorityHolder(TReqAddSchoolTeacherAuthority value)
    {
        this.value = value;
    }
}
