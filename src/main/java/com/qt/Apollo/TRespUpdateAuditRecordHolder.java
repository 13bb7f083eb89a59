/*
 * Wraps one reassignable TRespUpdateAuditRecord reference; the no-argument constructor leaves it
 * null.
 */
package com.qt.Apollo;

public final class TRespUpdateAuditRecordHolder
{

    public TRespUpdateAuditRecord value;

    public TRespUpdateAuditRecordHolder()
    {
    }


    public TRespUpdateAuditRecordHolder(TRespUpdateAuditRecord value)
    {
        this.value = value;
    }

}
