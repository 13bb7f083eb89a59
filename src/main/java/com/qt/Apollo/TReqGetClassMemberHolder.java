/*
 * Mutable box for one TReqGetClassMember reference; value is null after the no-argument
 * constructor.
 */
package com.qt.Apollo;

public final class TReqGetClassMemberHolder {
    public TReqGetClassMemberHolder()  {
    }

    public TReqGetClassMemberHolder(TReqGetClassMember value)  {
        this.value = value;
    }

    public TReqGetClassMember value;
}
