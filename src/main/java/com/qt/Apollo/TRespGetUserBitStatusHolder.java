/*
 * Wraps one TRespGetUserBitStatus in a public mutable field that callers sharing the holder can
 * read or replace.
 */
package com.qt.Apollo;

public final class TRespGetUserBitStatusHolder {
    public TRespGetUserBitStatus value;

    public TRespGetUserBitStatusHolder() {
    }

    public TRespGetUserBitStatusHolder(TRespGetUserBitStatus value) {
        this.value = value;
    }
}
