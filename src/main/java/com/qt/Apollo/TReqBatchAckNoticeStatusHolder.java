/*
 * Wraps one TReqBatchAckNoticeStatus reference in a public field, null after the no-argument
 * constructor.
 */
package com.qt.Apollo;

public final class TReqBatchAckNoticeStatusHolder
{
	public TReqBatchAckNoticeStatusHolder()
	{
	}
	public TReqBatchAckNoticeStatusHolder(TReqBatchAckNoticeStatus value)
	{
		this.value = value;
	}
	public TReqBatchAckNoticeStatus value;
}
