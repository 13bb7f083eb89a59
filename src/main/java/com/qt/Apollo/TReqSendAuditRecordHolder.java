/*
 * Mutable box for one TReqSendAuditRecord reference; the no-argument constructor leaves value
 * null.
 */
package com.qt.Apollo;

public final class TReqSendAuditRecordHolder {
    public TReqSendAuditRecord value;

    public TReqSendAuditRecordHolder() {
    }

    public TReqSendAuditRecordHolder(TReqSendAuditRecord value) {
        this.value = value;
    }
}
