/*
 * Carries one TReqClassOutOfSchool in a public, replaceable field; it is null when no argument is
 * given.
 */
package com.qt.Apollo;

public final class TReqClassOutOfSchoolHolder
{
    public TReqClassOutOfSchoolHolder()
    {
    }

    public TReqClassOutOfSchoolHolder(TReqClassOutOfSchool value)
    {
        this.value = value;
    }

    public TReqClassOutOfSchool value;
}
