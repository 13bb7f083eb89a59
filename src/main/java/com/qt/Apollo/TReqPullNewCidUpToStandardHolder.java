/*
 * Carries a single TReqPullNewCidUpToStandard reference in a public field; the empty constructor
 * leaves it null.
 */
package com.qt.Apollo;

public final class TReqPullNewCidUpToStandardHolder
{
    public TReqPullNewCidUpToStandard value;

    public TReqPullNewCidUpToStandardHolder()
    {
    }

    public TReqPullNewCidUpToStandardHolder(TReqPullNewCidUpToStandard value)
    {
        this.value = value;
    }
}
