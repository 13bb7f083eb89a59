/*
 * Carries one TReqCoSchoolDeleteGroup in a public field that callers read or replace; it is null
 * by default.
 */
package com.qt.Apollo;

public final class TReqCoSchoolDeleteGroupHolder
{
    public TReqCoSchoolDeleteGroupHolder()
    {
    }

    public TReqCoSchoolDeleteGroupHolder(TReqCoSchoolDeleteGroup value)
    {
        this.value = value;
    }

    public TReqCoSchoolDeleteGroup value;
}
