/*
 * Wraps one TReqWeiXiNotifyResult reference in a public value field, which the no-arg constructor
 * leaves null.
 */
package com.qt.Apollo;

// 微信支付结果通知
public final class TReqWeiXiNotifyResultHolder
{

	public TReqWeiXiNotifyResult	value;

	public TReqWeiXiNotifyResultHolder()
	{
	}

	public TReqWeiXiNotifyResultHolder(TReqWeiXiNotifyResult __value)
	{
		value = __value;
	}
}
