/*
 * Boxes one TReqOmsAddSingleStudent in a public value field; the default constructor leaves it
 * null.
 */
package com.qt.Apollo;

public final class TReqOmsAddSingleStudentHolder
{
    public TReqOmsAddSingleStudent value;

    public TReqOmsAddSingleStudentHolder()
    {
    }

    public TReqOmsAddSingleStudentHolder(TReqOmsAddSingleStudent value)
    {
        this.value = value;
    }
}
