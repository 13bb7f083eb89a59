/*
 * Holds one TReqPingPPChargesQuery in a public field that a callee can reassign for its caller.
 */
package com.qt.Apollo;

public final class TReqPingPPChargesQueryHolder
{
    public TReqPingPPChargesQuery value;

    public TReqPingPPChargesQueryHolder()
    {
    }

    public TReqPingPPChargesQueryHolder(TReqPingPPChargesQuery value)
    {
        this.value = value;
    }

}
