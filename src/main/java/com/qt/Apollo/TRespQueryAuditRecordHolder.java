/*
 * Wrapper whose public value field can be reassigned to pass back a TRespQueryAuditRecord.
 */
package com.qt.Apollo;

public final class TRespQueryAuditRecordHolder
{
	public TRespQueryAuditRecord value;

	public TRespQueryAuditRecordHolder()
	{
	}

	public TRespQueryAuditRecordHolder(TRespQueryAuditRecord value)
	{
		this.value = value;
	}
}
