/*
 * Holds one mutable TReqAuth reference in a public field, which may be null.
 */
package com.qt.Apollo;

public final class TReqAuthHolder
{
	public TReqAuthHolder()
	{
	}
	public TReqAuthHolder(TReqAuth value)
	{
		this.value = value;
	}
	public TReqAuth value;
}
