/*
 * Mutable box whose public value field lets a callee hand back a TReqClassFeeNoticeSend.
 */
package com.qt.Apollo;

public final class TReqClassFeeNoticeSendHolder
{
	public TReqClassFeeNoticeSend value;

	public TReqClassFeeNoticeSendHolder()
	{
	}

	public TReqClassFeeNoticeSendHolder(TReqClassFeeNoticeSend value)
	{
		this.value = value;
	}

}
