/*
 * Stores one TReqOmsCreateSchool in a public value field; the default constructor leaves it null.
 */
package com.qt.Apollo;

public final class TReqOmsCreateSchoolHolder
{
    public TReqOmsCreateSchool value;

    public TReqOmsCreateSchoolHolder()
    {
    }

    public TReqOmsCreateSchoolHolder(TReqOmsCreateSchool value)
    {
        this.value = value;
    }
}
