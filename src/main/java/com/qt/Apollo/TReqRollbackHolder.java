/*
 * Mutable box for one TReqRollback; the empty constructor leaves value null.
 */
package com.qt.Apollo;

public final class TReqRollbackHolder {
    public TReqRollback value;

    public TReqRollbackHolder() {
    }

    public TReqRollbackHolder(TReqRollback value) {
        this.value = value;
    }
}
