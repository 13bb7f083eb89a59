/*
 * Wraps one TRespJoinClassFeeCardActivity in a public mutable field, so code sharing the holder
 * can read or replace the response.
 */
package com.qt.Apollo;

public final class TRespJoinClassFeeCardActivityHolder {
    public TRespJoinClassFeeCardActivity value;

    public TRespJoinClassFeeCardActivityHolder() {
    }

    public TRespJoinClassFeeCardActivityHolder(TRespJoinClassFeeCardActivity value) {
        this.value = value;
    }
}
