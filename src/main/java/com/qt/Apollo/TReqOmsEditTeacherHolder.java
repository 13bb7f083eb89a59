/*
 * Boxes one TReqOmsEditTeacher in a public field, null unless given to the constructor.
 */
package com.qt.Apollo;

public final class TReqOmsEditTeacherHolder
{
    public TReqOmsEditTeacher value;

    public TReqOmsEditTeacherHolder()
    {
    }

    public TReqOmsEditTeacherHolder(TReqOmsEditTeacher value)
    {
        this.value = value;
    }
}
