package com.qt.Apollo;

/**
 * Wraps one TClassFeeCard reference in a public, replaceable field.
 */
public final class TClassFeeCardHolder
{

    public TClassFeeCardHolder()
    {
    }

    public TClassFeeCardHolder(TClassFeeCard value)
    {
        this.value = value;
    }

    public TClassFeeCard value;
}
