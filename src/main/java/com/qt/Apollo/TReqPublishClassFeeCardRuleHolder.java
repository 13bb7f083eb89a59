/*
 * Holds one TReqPublishClassFeeCardRule in a public field that a callee can reassign for its
 * caller.
 */
package com.qt.Apollo;

public final class TReqPublishClassFeeCardRuleHolder
{
    public TReqPublishClassFeeCardRule value;

    public TReqPublishClassFeeCardRuleHolder()
    {
    }

    public TReqPublishClassFeeCardRuleHolder(TReqPublishClassFeeCardRule value)
    {
        this.value = value;
    }

}
