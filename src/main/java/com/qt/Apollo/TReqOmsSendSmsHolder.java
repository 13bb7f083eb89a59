/*
 * Boxes one TReqOmsSendSms in a public field, null unless given to the constructor.
 */
package com.qt.Apollo;

public final class TReqOmsSendSmsHolder
{
    public TReqOmsSendSms value;

    public TReqOmsSendSmsHolder()
    {
    }

    public TReqOmsSendSmsHolder(TReqOmsSendSms value)
    {
        this.value = value;
    }
}
