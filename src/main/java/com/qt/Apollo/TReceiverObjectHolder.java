/*
 * Holds one mutable TReceiverObject reference that a callee may replace.
 */
package com.qt.Apollo;

public final class TReceiverObjectHolder
{

    public TReceiverObject value;
    public TReceiverObjectHolder(){}
    public TReceiverObjectHolder(TReceiverObject value)
    {
        this.value = value;
    }
}
