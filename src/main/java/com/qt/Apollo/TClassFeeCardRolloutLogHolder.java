package com.qt.Apollo;

/**
 * Wraps one TClassFeeCardRolloutLog reference in a public field that callers can read or replace.
 */
public final class TClassFeeCardRolloutLogHolder
{

    public TClassFeeCardRolloutLogHolder()
    {
    }

    public TClassFeeCardRolloutLogHolder(TClassFeeCardRolloutLog value)
    {
        this.value = value;
    }

    public TClassFeeCardRolloutLog value;
}
