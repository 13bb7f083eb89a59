/*
 * Keeps a single TRespCleanallZoneMessageBox reference in the public value field, which stays null
 * when the no-argument constructor is used.
 */
package com.qt.Apollo;

public final class TRespCleanallZoneMessageBoxHolder {
    public TRespCleanallZoneMessageBox value;

    public TRespCleanallZoneMessageBoxHolder() {
    }

    public TRespCleanallZoneMessageBoxHolder(TRespCleanallZoneMessageBox value) {
        this.value = value;
    }

}
