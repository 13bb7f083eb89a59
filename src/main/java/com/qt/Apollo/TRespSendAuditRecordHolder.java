package com.qt.Apollo;

/**
 * Boxes one TRespSendAuditRecord in a public value field; the no-arg constructor leaves it null.
 */
public final class TRespSendAuditRecordHolder {

    public TRespSendAuditRecordHolder() {
    }

    public TRespSendAuditRecordHolder(TRespSendAuditRecord trespsendauditrecord) {
        value = trespsendauditrecord;
    }

    public TRespSendAuditRecord value;
}
