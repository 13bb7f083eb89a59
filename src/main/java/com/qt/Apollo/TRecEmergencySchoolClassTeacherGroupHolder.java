/*
 * Boxes one TRecEmergencySchoolClassTeacherGroup in a public value field that starts as null when
 * the no-argument constructor is used.
 */
package com.qt.Apollo;

public final class TRecEmergencySchoolClassTeacherGroupHolder
{

    public TRecEmergencySchoolClassTeacherGroupHolder()
    {
    }

    public TRecEmergencySchoolClassTeacherGroupHolder(TRecEmergencySchoolClassTeacherGroup _value)
    {
        value = _value;
    }

    public TRecEmergencySchoolClassTeacherGroup value;
}
