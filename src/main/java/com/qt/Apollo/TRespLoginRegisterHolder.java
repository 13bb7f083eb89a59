/*
 * Mutable box for one TRespLoginRegister, read and replaced through its public value field.
 */
package com.qt.Apollo;

public final class TRespLoginRegisterHolder
{

    public TRespLoginRegisterHolder()
    {
    }

    public TRespLoginRegisterHolder(TRespLoginRegister value)
    {
        this.value = value;
    }

    public TRespLoginRegister value;
}
