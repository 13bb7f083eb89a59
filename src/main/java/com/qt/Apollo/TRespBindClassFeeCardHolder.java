/*
 * A mutable box holding one TRespBindClassFeeCard in a public field, null until set.
 */
package com.qt.Apollo;

public final class TRespBindClassFeeCardHolder
{
	public TRespBindClassFeeCardHolder()
	{
	}

	public TRespBindClassFeeCardHolder( TRespBindClassFeeCard value)
	{
		this.value = value;
	}

	public TRespBindClassFeeCard value;
}
