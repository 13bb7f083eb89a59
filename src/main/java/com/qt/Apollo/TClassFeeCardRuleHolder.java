package com.qt.Apollo;

/**
 * Wraps one TClassFeeCardRule reference in a public field that callers can read or replace.
 */
public final class TClassFeeCardRuleHolder
{

    public TClassFeeCardRuleHolder()
    {
    }

    public TClassFeeCardRuleHolder(TClassFeeCardRule value)
    {
        this.value = value;
    }

    public TClassFeeCardRule value;
}
