/*
 * Keeps one TReqOmsAddSingleTeacher in a public value field that can be swapped after
 * construction.
 */
package com.qt.Apollo;

public final class TReqOmsAddSingleTeacherHolder
{
    public TReqOmsAddSingleTeacher value;

    public TReqOmsAddSingleTeacherHolder()
    {
    }

    public TReqOmsAddSingleTeacherHolder(TReqOmsAddSingleTeacher value)
    {
        this.value = value;
    }
}
