/*
 * Carries one TReqCoSchoolCreateGroup in a public field that callers read or replace; it is null
 * by default.
 */
package com.qt.Apollo;

public final class TReqCoSchoolCreateGroupHolder
{
    public TReqCoSchoolCreateGroupHolder()
    {
    }

    public TReqCoSchoolCreateGroupHolder(TReqCoSchoolCreateGroup value)
    {
        this.value = value;
    }

    public TReqCoSchoolCreateGroup value;
}
