/*
 * Mutable container exposing one TRespAddClassFeeCard through its public value field, null by
 * default.
 */
package com.qt.Apollo;

public final class TRespAddClassFeeCardHolder {

    public TRespAddClassFeeCard value;

    public TRespAddClassFeeCardHolder() {
    }

    public TRespAddClassFeeCardHolder(TRespAddClassFeeCard value) {
        this.value = value;
    }
}
