/*
 * Carries a single TReqQueryWtihdrawWhiteList reference in a public field, null after the empty
 * constructor.
 */
package com.qt.Apollo;

public final class TReqQueryWtihdrawWhiteListHolder
{
    public TReqQueryWtihdrawWhiteList value;

    public TReqQueryWtihdrawWhiteListHolder()
    {
    }

    public TReqQueryWtihdrawWhiteListHolder(TReqQueryWtihdrawWhiteList value)
    {
        this.value = value;
    }
}
