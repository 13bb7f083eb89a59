/*
 * Mutable box carrying a TRespGetSendedSMS through its value field.
 */
package com.qt.Apollo;

public final class TRespGetSendedSMSHolder
{
	public TRespGetSendedSMS value;

	public TRespGetSendedSMSHolder()
	{
	}

	public TRespGetSendedSMSHolder(TRespGetSendedSMS value)
	{
		this.value = value;
	}
}
