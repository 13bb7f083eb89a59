/*
 * Mutable box for one TReqGetDetailedIdentity reference; value stays null when built with the
 * no-argument constructor.
 */
package com.qt.Apollo;

public final class TReqGetDetailedIdentityHolder {
    public TReqGetDetailedIdentityHolder()  {
    }

    public TReqGetDetailedIdentityHolder(TReqGetDetailedIdentity value)  {
        this.value = value;
    }

    public TReqGetDetailedIdentity value;
}
