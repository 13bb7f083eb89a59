/*
 * Boxes one TReqOmsEditSchool in a public field, null unless given to the constructor.
 */
package com.qt.Apollo;

public final class TReqOmsEditSchoolHolder
{
    public TReqOmsEditSchool value;

    public TReqOmsEditSchoolHolder()
    {
    }

    public TReqOmsEditSchoolHolder(TReqOmsEditSchool value)
    {
        this.value = value;
    }
}
