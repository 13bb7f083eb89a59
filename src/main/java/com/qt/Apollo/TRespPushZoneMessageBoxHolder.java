/*
 * Holder exposing a public value field, so a TRespPushZoneMessageBox can be passed or returned by
 * reference.
 */
package com.qt.Apollo;

public final class TRespPushZoneMessageBoxHolder
{
	public TRespPushZoneMessageBox value;

	public TRespPushZoneMessageBoxHolder()
	{
	}

	public TRespPushZoneMessageBoxHolder(TRespPushZoneMessageBox value)
	{
		this.value = value;
	}
}
