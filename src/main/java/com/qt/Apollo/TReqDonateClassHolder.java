/*
 * Wraps one TReqDonateClass reference in a public, mutable value field.
 */
package com.qt.Apollo;

public final class TReqDonateClassHolder
{

    public TReqDonateClassHolder()
    {
    }

    public TReqDonateClassHolder(TReqDonateClass value)
    {
        this.value = value;
    }

    public TReqDonateClass value;
}
