/*
 * Boxes one TPullNewCid in a public mutable value field, which starts as null when no argument is
 * given.
 */
package com.qt.Apollo;

public final class TPullNewCidHolder
{

    public TPullNewCidHolder()
    {
    }

    public TPullNewCidHolder(TPullNewCid _value)
    {
        value = _value;
    }

    public TPullNewCid value;
}
