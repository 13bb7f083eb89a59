/*
 * Boxes one TReqOmsResetPwd in a public field, null unless given to the constructor.
 */
package com.qt.Apollo;

public final class TReqOmsResetPwdHolder
{
    public TReqOmsResetPwd value;

    public TReqOmsResetPwdHolder()
    {
    }

    public TReqOmsResetPwdHolder(TReqOmsResetPwd value)
    {
        this.value = value;
    }
}
