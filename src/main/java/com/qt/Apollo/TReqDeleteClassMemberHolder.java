/*
 * Holds one TReqDeleteClassMember in a public value field for callers to read or replace.
 */
package com.qt.Apollo;

public final class TReqDeleteClassMemberHolder
{

    public TReqDeleteClassMemberHolder()
    {
    }

    public TReqDeleteClassMemberHolder(TReqDeleteClassMember value)
    {
        this.value = value;
    }

    public TReqDeleteClassMember value;
}
