/*
 * Wraps one mutable TOrderCharge reference, null until assigned.
 */
package com.qt.Apollo;

public final class TOrderChargeHolder
{

    public TOrderChargeHolder()
    {
    }

    public TOrderChargeHolder(TOrderCharge value)
    {
        this.value = value;
    }

    public TOrderCharge value;
}
