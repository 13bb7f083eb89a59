/*
 * Mutable box for one TRespZoneMsg that callers set through value.
 */
package com.qt.Apollo;

public final class TRespZoneMsgHolder {
	public TRespZoneMsg value ;

	public TRespZoneMsgHolder()
	{
	}

	public TRespZoneMsgHolder(TRespZoneMsg value)
	{
		this.value = value;
	}
}
