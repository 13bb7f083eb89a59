/*
 * Mutable box whose public value field lets a callee hand back a TReqClassFeeCardRollout.
 */
package com.qt.Apollo;

public final class TReqClassFeeCardRolloutHolder
{
	public TReqClassFeeCardRollout value;

	public TReqClassFeeCardRolloutHolder()
	{
	}

	public TReqClassFeeCardRolloutHolder(TReqClassFeeCardRollout value)
	{
		this.value = value;
	}

}
