/*
 * Mutable box for one TRespZoneDetail that callers set through value.
 */
package com.qt.Apollo;

public final class TRespZoneDetailHolder {
	public TRespZoneDetail value ;

	public TRespZoneDetailHolder()
	{
	}

	public TRespZoneDetailHolder(TRespZoneDetail value)
	{
		this.value = value;
	}
}
