/*
 * Mutable box whose value field carries a TRespGetSendedNotices between caller and callee.
 */
package com.qt.Apollo;

public final class TRespGetSendedNoticesHolder
{
	public TRespGetSendedNotices value;

	public TRespGetSendedNoticesHolder()
	{
	}

	public TRespGetSendedNoticesHolder(TRespGetSendedNotices value)
	{
		this.value = value;
	}
}
