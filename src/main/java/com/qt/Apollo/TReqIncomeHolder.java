/*
 * Mutable box holding one TReqIncome, null until it is assigned.
 */
package com.qt.Apollo;

public final class TReqIncomeHolder
{
    public TReqIncome value;

    public TReqIncomeHolder()
    {
    }

    public TReqIncomeHolder(TReqIncome value)
    {
        this.value = value;
    }
}
