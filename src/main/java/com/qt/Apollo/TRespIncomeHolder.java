/*
 * Wraps one TRespIncome in a public field that can be read or replaced.
 */
package com.qt.Apollo;

public final class TRespIncomeHolder {
    public TRespIncome value;

    public TRespIncomeHolder() {
    }

    public TRespIncomeHolder(TRespIncome value) {
        this.value = value;
    }
}
