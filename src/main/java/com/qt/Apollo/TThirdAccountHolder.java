/*
 * Mutable box whose value field lets a call hand back a TThirdAccount.
 */
package com.qt.Apollo;

public final class TThirdAccountHolder
{

	public TThirdAccountHolder()
	{
	}
	public TThirdAccount value;

	public TThirdAccountHolder(TThirdAccount value)
	{
		this.value = value;
	}
}
