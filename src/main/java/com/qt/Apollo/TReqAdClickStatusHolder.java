/*
 * Holds one mutable TReqAdClickStatus reference that a callee may replace.
 */
package com.qt.Apollo;

public final class TReqAdClickStatusHolder
{

    public TReqAdClickStatus value;
    public TReqAdClickStatusHolder(){}
    public TReqAdClickStatusHolder(TReqAdClickStatus value)
    {
        this.value = value;
    }
}
