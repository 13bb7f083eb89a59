/*
 * Wraps one TReqWeiXiRefundOrder reference in a public value field, left null by the no-arg
 * constructor.
 */
package com.qt.Apollo;

// 微信申请退款
public final class TReqWeiXiRefundOrderHolder
{

	public TReqWeiXiRefundOrder	value;

	public TReqWeiXiRefundOrderHolder()
	{
	}

	public TReqWeiXiRefundOrderHolder(TReqWeiXiRefundOrder __value)
	{
		value = __value;
	}
}
