/*
 * Mutable box whose value field carries a TRespGetQiniuUpToken between caller and callee.
 */
package com.qt.Apollo;

public final class TRespGetQiniuUpTokenHolder
{
	public TRespGetQiniuUpToken value;

	public TRespGetQiniuUpTokenHolder()
	{
	}

	public TRespGetQiniuUpTokenHolder(TRespGetQiniuUpToken value)
	{
		this.value = value;
	}
}
