/*
 * Boxes one TRecFamily reference in a public, reassignable value field.
 */
package com.qt.Apollo;

public final class TRecFamilyHolder
{

    public TRecFamilyHolder()
    {
    }

    public TRecFamilyHolder(TRecFamily _value)
    {
        value = _value;
    }

    public TRecFamily value;
}
