/*
 * Boxes one TReqOmsEditStudent in a public field, null unless given to the constructor.
 */
package com.qt.Apollo;

public final class TReqOmsEditStudentHolder
{
    public TReqOmsEditStudent value;

    public TReqOmsEditStudentHolder()
    {
    }

    public TReqOmsEditStudentHolder(TReqOmsEditStudent value)
    {
        this.value = value;
    }
}
