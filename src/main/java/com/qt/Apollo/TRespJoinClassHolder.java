/*
 * Holds one TRespJoinClass in a public field that any code with the holder can read or replace.
 */
package com.qt.Apollo;

public final class TRespJoinClassHolder {
    public TRespJoinClass value;

    public TRespJoinClassHolder() {
    }

    public TRespJoinClassHolder(TRespJoinClass value) {
        this.value = value;
    }
}
