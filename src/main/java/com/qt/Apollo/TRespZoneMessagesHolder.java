/*
 * Mutable box for one TRespZoneMessages that callers set through value.
 */
package com.qt.Apollo;

public final class TRespZoneMessagesHolder {
	public TRespZoneMessages value ;

	public TRespZoneMessagesHolder()
	{
	}

	public TRespZoneMessagesHolder(TRespZoneMessages value)
	{
		this.value = value;
	}
}
