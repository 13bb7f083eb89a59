/*
 * Reassignable container whose public value field carries a TRespPushChatMessageBoxs between
 * caller and callee.
 */
package com.qt.Apollo;

public final class TRespPushChatMessageBoxsHolder
{
	public TRespPushChatMessageBoxs value;

	public TRespPushChatMessageBoxsHolder()
	{
	}

	public TRespPushChatMessageBoxsHolder(TRespPushChatMessageBoxs value)
	{
		this.value = value;
	}
}
