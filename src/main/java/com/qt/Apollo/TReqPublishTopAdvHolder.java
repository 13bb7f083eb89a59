/*
 * Holds one TReqPublishTopAdv in a public field that callers can read or replace.
 */
package com.qt.Apollo;

public final class TReqPublishTopAdvHolder
{
    public TReqPublishTopAdv value;

    public TReqPublishTopAdvHolder()
    {
    }

    public TReqPublishTopAdvHolder(TReqPublishTopAdv value)
    {
        this.value = value;
    }
}
