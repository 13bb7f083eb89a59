/*
 * A mutable box whose public value field holds one TClientReceiveAuditIndex or null.
 */
package com.qt.Apollo;

public final class TClientReceiveAuditIndexHolder {
    public TClientReceiveAuditIndexHolder() {
    }

    public TClientReceiveAuditIndexHolder(TClientReceiveAuditIndex value) {
        this.value = value;
    }

    public TClientReceiveAuditIndex value;
}
