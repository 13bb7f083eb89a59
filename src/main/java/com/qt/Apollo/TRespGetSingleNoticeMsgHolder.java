/*
 * Mutable box whose value field passes a TRespGetSingleNoticeMsg from a callee to its caller.
 */
package com.qt.Apollo;

public final class TRespGetSingleNoticeMsgHolder
{
	public TRespGetSingleNoticeMsg value;

	public TRespGetSingleNoticeMsgHolder()
	{
	}

	public TRespGetSingleNoticeMsgHolder(TRespGetSingleNoticeMsg value)
	{
		this.value = value;
	}
}
