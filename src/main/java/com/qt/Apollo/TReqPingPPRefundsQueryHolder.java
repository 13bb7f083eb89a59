/*
 * Holds one TReqPingPPRefundsQuery in a public field that a callee can reassign for its caller.
 */
package com.qt.Apollo;

public final class TReqPingPPRefundsQueryHolder
{
    public TReqPingPPRefundsQuery value;

    public TReqPingPPRefundsQueryHolder()
    {
    }

    public TReqPingPPRefundsQueryHolder(TReqPingPPRefundsQuery value)
    {
        this.value = value;
    }

}
