/*
 * Public mutable wrapper carrying one TRespPushNoticeboxs reference, for example between caller
 * and callee.
 */
package com.qt.Apollo;

public final class TRespPushNoticeboxsHolder
{
	public TRespPushNoticeboxs value;

	public TRespPushNoticeboxsHolder()
	{
	}

	public TRespPushNoticeboxsHolder(TRespPushNoticeboxs value)
	{
		this.value = value;
	}
}
