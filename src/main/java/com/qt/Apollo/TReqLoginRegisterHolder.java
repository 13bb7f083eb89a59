/*
 * Mutable box holding one TReqLoginRegister, null until it is assigned.
 */
package com.qt.Apollo;

public final class TReqLoginRegisterHolder
{
    public TReqLoginRegister value;

    public TReqLoginRegisterHolder()
    {
    }

    public TReqLoginRegisterHolder(TReqLoginRegister value)
    {
        this.value = value;
    }
}
