/*
 * Wraps one TReqOmsBatchResetPwd in a public value field that callers may replace.
 */
package com.qt.Apollo;

public final class TReqOmsBatchResetPwdHolder
{
    public TReqOmsBatchResetPwd value;

    public TReqOmsBatchResetPwdHolder()
    {
    }

    public TReqOmsBatchResetPwdHolder(TReqOmsBatchResetPwd value)
    {
        this.value = value;
    }
}
