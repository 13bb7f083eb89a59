/*
 * Holds one TReqPingPPRefundCreate in a public field that a callee can reassign for its caller.
 */
package com.qt.Apollo;

public final class TReqPingPPRefundCreateHolder
{
    public TReqPingPPRefundCreate value;

    public TReqPingPPRefundCreateHolder()
    {
    }

    public TReqPingPPRefundCreateHolder(TReqPingPPRefundCreate value)
    {
        this.value = value;
    }

}
