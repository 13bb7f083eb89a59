/*
 * Wraps one TReqDismissClass reference in a public, mutable value field.
 */
package com.qt.Apollo;

public final class TReqDismissClassHolder
{

    public TReqDismissClassHolder()
    {
    }

    public TReqDismissClassHolder(TReqDismissClass value)
    {
        this.value = value;
    }

    public TReqDismissClass value;
}
