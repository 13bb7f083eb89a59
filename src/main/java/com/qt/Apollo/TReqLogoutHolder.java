/*
 * Mutable box holding one TReqLogout, null until it is set.
 */
package com.qt.Apollo;

public final class TReqLogoutHolder
{
    public TReqLogout value;

    public TReqLogoutHolder()
    {
    }

    public TReqLogoutHolder(TReqLogout value)
    {
        this.value = value;
    }
}
