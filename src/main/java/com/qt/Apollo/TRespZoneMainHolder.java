/*
 * Mutable box for one TRespZoneMain; the no-argument constructor leaves value null.
 */
package com.qt.Apollo;

public final class TRespZoneMainHolder {
	public TRespZoneMain value ;

	public TRespZoneMainHolder()
	{
	}

	public TRespZoneMainHolder(TRespZoneMain value)
	{
		this.value = value;
	}
}
