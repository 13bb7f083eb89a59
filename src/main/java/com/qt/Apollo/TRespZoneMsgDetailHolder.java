/*
 * Mutable box for one TRespZoneMsgDetail; the no-argument constructor leaves value null.
 */
package com.qt.Apollo;

public final class TRespZoneMsgDetailHolder {
	public TRespZoneMsgDetail value ;

	public TRespZoneMsgDetailHolder()
	{
	}

	public TRespZoneMsgDetailHolder(TRespZoneMsgDetail value)
	{
		this.value = value;
	}
}
