/*
 * Carries one TReqClientGetNoticeSendDetail in a public field that callers may read or overwrite;
 * it is null when built without an argument.
 */
package com.qt.Apollo;

public final class TReqClientGetNoticeSendDetailHolder
{
    public TReqClientGetNoticeSendDetailHolder()
    {
    }

    public TReqClientGetNoticeSendDetailHolder(TReqClientGetNoticeSendDetail value)
    {
        this.value = value;
    }

    public TReqClientGetNoticeSendDetail value;
}
