/*
 * Boxes one TRespWithdrawCashDetail reference in a public value field that a callee can reassign.
 */
package com.qt.Apollo;

public final class TRespWithdrawCashDetailHolder
{
    public TRespWithdrawCashDetail value;

    public TRespWithdrawCashDetailHolder()
    {
    }

    public TRespWithdrawCashDetailHolder(TRespWithdrawCashDetail value)
    {
        this.value = value;
    }

}
