/*
 * Mutable box whose value field lets a call hand back a TUpgradeAck.
 */
package com.qt.Apollo;

public final class TUpgradeAckHolder
{

	public TUpgradeAckHolder()
	{
	}
	public TUpgradeAck value;

	public TUpgradeAckHolder(TUpgradeAck value)
	{
		this.value = value;
	}
}
