/*
 * Wraps one TReqWebSmsInvitation reference in a public value field, null until set.
 */
package com.qt.Apollo;

// 短信邀请
public final class TReqWebSmsInvitationHolder
{

	public TReqWebSmsInvitation	value;

	public TReqWebSmsInvitationHolder()
	{
	}

	public TReqWebSmsInvitationHolder(TReqWebSmsInvitation __value)
	{
		value = __value;
	}
}
