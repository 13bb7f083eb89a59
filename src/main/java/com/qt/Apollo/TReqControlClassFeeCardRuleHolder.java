/*
 * Mutable box whose public value field lets a callee hand back a TReqControlClassFeeCardRule.
 */
package com.qt.Apollo;

public final class TReqControlClassFeeCardRuleHolder
{

    public TReqControlClassFeeCardRuleHolder()
    {
    }

    public TReqControlClassFeeCardRuleHolder(TReqControlClassFeeCardRule value)
    {
        this.value = value;
    }

    public  TReqControlClassFeeCardRule value;
}
