/*
 * Wraps one TRespGetBankList in a public field that callers can read or replace.
 */
package com.qt.Apollo;

public final class TRespGetBankListHolder
{
    public TRespGetBankList value;

    public TRespGetBankListHolder()
    {
    }

    public TRespGetBankListHolder(TRespGetBankList value)
    {
        this.value = value;
    }
}
