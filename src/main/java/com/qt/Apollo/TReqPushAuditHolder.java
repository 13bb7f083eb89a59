/*
 * Holds one TReqPushAudit in a public field that callers can read or replace.
 */
package com.qt.Apollo;

public final class TReqPushAuditHolder
{
    public TReqPushAudit value;

    public TReqPushAuditHolder()
    {
    }

    public TReqPushAuditHolder(TReqPushAudit value)
    {
        this.value = value;
    }
}
