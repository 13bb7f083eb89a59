/*
 * Holds one TReqPingPPChargeCreate in a public field that a callee can reassign for its caller.
 */
package com.qt.Apollo;

public final class TReqPingPPChargeCreateHolder
{
    public TReqPingPPChargeCreate value;

    public TReqPingPPChargeCreateHolder()
    {
    }

    public TReqPingPPChargeCreateHolder(TReqPingPPChargeCreate value)
    {
        this.value = value;
    }

}
