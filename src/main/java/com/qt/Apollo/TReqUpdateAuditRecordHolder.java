package com.qt.Apollo;

/**
 * Mutable holder for a TReqUpdateAuditRecord. value starts out null.
 */
public final class TReqUpdateAuditRecordHolder {
    public TReqUpdateAuditRecord value;

    public TReqUpdateAuditRecordHolder() {
    }

    public TReqUpdateAuditRecordHolder(TReqUpdateAuditRecord value) {
        this.value = value;
    }
}
