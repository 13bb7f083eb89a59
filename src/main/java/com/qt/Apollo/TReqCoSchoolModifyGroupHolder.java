/*
 * Carries one TReqCoSchoolModifyGroup in a public, replaceable field; it is null when no argument
 * is given.
 */
package com.qt.Apollo;

public final class TReqCoSchoolModifyGroupHolder
{
    public TReqCoSchoolModifyGroupHolder()
    {
    }

    public TReqCoSchoolModifyGroupHolder(TReqCoSchoolModifyGroup value)
    {
        this.value = value;
    }

    public TReqCoSchoolModifyGroup value;
}
