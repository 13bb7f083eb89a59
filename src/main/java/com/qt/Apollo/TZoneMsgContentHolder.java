/*
 * Mutable box for one TZoneMsgContent; the no-argument constructor leaves it null.
 */
package com.qt.Apollo;

public final class TZoneMsgContentHolder {
    public TZoneMsgContent value;

    public TZoneMsgContentHolder() {
    }

    public TZoneMsgContentHolder(TZoneMsgContent value) {
        this.value = value;
    }
}
