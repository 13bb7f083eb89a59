package com.qt.Apollo;

/**
* <code>TReqWalletWithdrawCashHolder</code> is a Holder class for TReqWalletWithdrawCash.
* @see        TReqWalletWithdrawCash
*/
public final class TReqWalletWithdrawCashHolder
{
    /**
     * Holder for a TReqWalletWithdrawCash; value is null until it is set.
     */
    public TReqWalletWithdrawCash value;

    public TReqWalletWithdrawCashHolder()
    {
    }

    public TReqWalletWithdrawCashHolder(TReqWalletWithdrawCash value)
    {
        this.value = value;
    }
}
