/*
 * Wraps one TRespGetAuthTeacherApplicationList in a public field that callers may read or replace;
 * it starts null by default.
 */
package com.qt.Apollo;

public final class TRespGetAuthTeacherApplicationListHolder
{
    public TRespGetAuthTeacherApplicationList value;

    public TRespGetAuthTeacherApplicationListHolder()
    {
    }

    public TRespGetAuthTeacherApplicationListHolder(TRespGetAuthTeacherApplicationList value)
    {
        this.value = value;
    }
}
