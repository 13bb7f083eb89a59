/*
 * Holds one TRespLoginReSetPwd in a public mutable field that callers sharing the holder can read
 * or replace.
 */
package com.qt.Apollo;

public final class TRespLoginReSetPwdHolder {
    public TRespLoginReSetPwd value;

    public TRespLoginReSetPwdHolder() {
    }

    public TRespLoginReSetPwdHolder(TRespLoginReSetPwd value) {
        this.value = value;
    }
}
