/*
 * Mutable container exposing one TRespAppBankCardGet through its public value field, null by
 * default.
 */
package com.qt.Apollo;

public final class TRespAppBankCardGetHolder {

    public TRespAppBankCardGet value;

    public TRespAppBankCardGetHolder() {
    }

    public TRespAppBankCardGetHolder(TRespAppBankCardGet value) {
        this.value = value;
    }
}
