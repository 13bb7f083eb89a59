/*
 * Holds one TReqCreateOfficialAccount in a public value field that callers can read or replace.
 */
package com.qt.Apollo;

public final class TReqCreateOfficialAccountHolder
{

    public TReqCreateOfficialAccountHolder()
    {
    }

    public TReqCreateOfficialAccountHolder(TReqCreateOfficialAccount value)
    {
        this.value = value;
    }

    public TReqCreateOfficialAccount value;
}
