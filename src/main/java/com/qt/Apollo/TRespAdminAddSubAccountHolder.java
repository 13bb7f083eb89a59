/*
 * Mutable container exposing one TRespAdminAddSubAccount through its public value field, null
 * until assigned.
 */
package com.qt.Apollo;

public final class TRespAdminAddSubAccountHolder {

    public TRespAdminAddSubAccount value;

    public TRespAdminAddSubAccountHolder() {
    }

    public TRespAdminAddSubAccountHolder(TRespAdminAddSubAccount value) {
        this.value = value;
    }
}
