/*
 * Boxes one TRecEmClassTeacher reference in a public, reassignable value field.
 */
package com.qt.Apollo;

public final class TRecEmClassTeacherHolder
{

    public TRecEmClassTeacherHolder()
    {
    }

    public TRecEmClassTeacherHolder(TRecEmClassTeacher _value)
    {
        value = _value;
    }

    public TRecEmClassTeacher value;
}
