/*
 * Mutable box whose public value field carries a TRespGetSendedClassFeeNoticeDetail from a callee
 * back to its caller.
 */
package com.qt.Apollo;

public final class TRespGetSendedClassFeeNoticeDetailHolder
{
	public TRespGetSendedClassFeeNoticeDetail value;

	public TRespGetSendedClassFeeNoticeDetailHolder()
	{
	}

	public TRespGetSendedClassFeeNoticeDetailHolder(TRespGetSendedClassFeeNoticeDetail value)
	{
		this.value = value;
	}
}
