/*
 * Holds one TReqPingPPRefundQuery in a public field that a callee can reassign for its caller.
 */
package com.qt.Apollo;

public final class TReqPingPPRefundQueryHolder
{
    public TReqPingPPRefundQuery value;

    public TReqPingPPRefundQueryHolder()
    {
    }

    public TReqPingPPRefundQueryHolder(TReqPingPPRefundQuery value)
    {
        this.value = value;
    }

}
