/*
 * Holds one TRespWalletWithdrawCash in a public value field that callers may read or overwrite.
 */
package com.qt.Apollo;

public final class TRespWalletWithdrawCashHolder
{
    public TRespWalletWithdrawCash value;

    public TRespWalletWithdrawCashHolder()
    {
    }

    public TRespWalletWithdrawCashHolder(TRespWalletWithdrawCash value)
    {
        this.value = value;
    }

}
