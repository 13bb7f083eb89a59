/*
 * Holds one TReqDeleteOfficialAccount reference in a public value field that callers can read or
 * replace.
 */
package com.qt.Apollo;

public final class TReqDeleteOfficialAccountHolder
{

    public TReqDeleteOfficialAccountHolder()
    {
    }

    public TReqDeleteOfficialAccountHolder(TReqDeleteOfficialAccount value)
    {
        this.value = value;
    }

    public TReqDeleteOfficialAccount value;
}
