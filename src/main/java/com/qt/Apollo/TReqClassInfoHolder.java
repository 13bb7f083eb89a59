/*
 * Carries one TReqClassInfo in a public field that any holder of this object can read or replace;
 * the field is null when no argument is given.
 */
package com.qt.Apollo;

public final class TReqClassInfoHolder
{
    public TReqClassInfoHolder()
    {
    }

    public TReqClassInfoHolder(TReqClassInfo value)
    {
        this.value = value;
    }

    public TReqClassInfo value;
}
