/*
 * Wraps one TReqWelfareAndCashConversion reference in a public value field; the no-arg constructor
 * leaves it null.
 */
package com.qt.Apollo;

// 福利与现金兑换请求
public final class TReqWelfareAndCashConversionHolder
{

	public TReqWelfareAndCashConversion	value;

	public TReqWelfareAndCashConversionHolder()
	{
	}

	public TReqWelfareAndCashConversionHolder(TReqWelfareAndCashConversion __value)
	{
		value = __value;
	}
}
