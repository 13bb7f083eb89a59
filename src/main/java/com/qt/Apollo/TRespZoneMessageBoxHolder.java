/*
 * Mutable box holding one TRespZoneMessageBox in its public value field.
 */
package com.qt.Apollo;

public final class TRespZoneMessageBoxHolder {
	public TRespZoneMessageBox value ;

	public TRespZoneMessageBoxHolder()
	{
	}

	public TRespZoneMessageBoxHolder(TRespZoneMessageBox value)
	{
		this.value = value;
	}
}
