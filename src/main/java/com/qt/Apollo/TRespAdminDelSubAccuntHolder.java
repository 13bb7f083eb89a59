/*
 * Mutable container exposing one TRespAdminDelSubAccunt through its public value field, null by
 * default.
 */
package com.qt.Apollo;

public final class TRespAdminDelSubAccuntHolder {

    public TRespAdminDelSubAccunt value;

    public TRespAdminDelSubAccuntHolder() {
    }

    public TRespAdminDelSubAccuntHolder(TRespAdminDelSubAccunt value) {
        this.value = value;
    }
}
