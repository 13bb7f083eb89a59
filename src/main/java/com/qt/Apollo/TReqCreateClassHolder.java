/*
 * Wraps one TReqCreateClass reference in a public, mutable value field.
 */
package com.qt.Apollo;

public final class TReqCreateClassHolder
{

    public TReqCreateClassHolder()
    {
    }

    public TReqCreateClassHolder(TReqCreateClass value)
    {
        this.value = value;
    }

    public TReqCreateClass value;
}
