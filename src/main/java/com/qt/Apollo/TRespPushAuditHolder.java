/*
 * Mutable box whose public value field lets a receiver replace the TRespPushAudit reference.
 */
package com.qt.Apollo;

public final class TRespPushAuditHolder
{
	public TRespPushAudit value;

	public TRespPushAuditHolder()
	{
	}

	public TRespPushAuditHolder(TRespPushAudit value)
	{
		this.value = value;
	}
}
