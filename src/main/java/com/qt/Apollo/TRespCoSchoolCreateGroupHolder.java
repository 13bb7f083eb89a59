/*
 * Wraps one TRespCoSchoolCreateGroup in a public mutable field, so whoever holds the holder can
 * replace the value.
 */
package com.qt.Apollo;

public final class TRespCoSchoolCreateGroupHolder
{
    public TRespCoSchoolCreateGroup value;

    public TRespCoSchoolCreateGroupHolder()
    {
    }

    public TRespCoSchoolCreateGroupHolder(TRespCoSchoolCreateGroup value)
    {
        this.value = value;
    }
}
