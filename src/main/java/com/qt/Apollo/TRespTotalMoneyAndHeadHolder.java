/*
 * Wraps one reassignable TRespTotalMoneyAndHead reference, so a callee can hand a result back
 * through it.
 */
package com.qt.Apollo;

public final class TRespTotalMoneyAndHeadHolder
{

    public TRespTotalMoneyAndHead value;

    
    public TRespTotalMoneyAndHeadHolder()
    {
    }


    public TRespTotalMoneyAndHeadHolder(TRespTotalMoneyAndHead value)
    {
        this.value = value;
    }

}
