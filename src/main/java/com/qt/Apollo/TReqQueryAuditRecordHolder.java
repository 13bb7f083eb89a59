/*
 * Holds one TReqQueryAuditRecord in a public field that callers can read or replace.
 */
package com.qt.Apollo;

public final class TReqQueryAuditRecordHolder
{
    public TReqQueryAuditRecord value;

    public TReqQueryAuditRecordHolder()
    {
    }

    public TReqQueryAuditRecordHolder(TReqQueryAuditRecord value)
    {
        this.value = value;
    }
}
