/*
 * Mutable box holding one TReqLoginReSetPwd, null until it is set.
 */
package com.qt.Apollo;

public final class TReqLoginReSetPwdHolder
{
    public TReqLoginReSetPwd value;

    public TReqLoginReSetPwdHolder()
    {
    }

    public TReqLoginReSetPwdHolder(TReqLoginReSetPwd value)
    {
        this.value = value;
    }
}
