/*
 * Holds one TReqPingPPChargeQuery in a public field that a callee can reassign for its caller.
 */
package com.qt.Apollo;

public final class TReqPingPPChargeQueryHolder
{
    public TReqPingPPChargeQuery value;

    public TReqPingPPChargeQueryHolder()
    {
    }

    public TReqPingPPChargeQueryHolder(TReqPingPPChargeQuery value)
    {
        this.value = value;
    }

}
