/*
 * Mutable box for one TReqGetInvitedClassFeeCard reference; value is null after the no-argument
 * constructor.
 */
package com.qt.Apollo;

public final class TReqGetInvitedClassFeeCardHolder {
    public TReqGetInvitedClassFeeCardHolder()  {
    }

    public TReqGetInvitedClassFeeCardHolder(TReqGetInvitedClassFeeCard value)  {
        this.value = value;
    }

    public TReqGetInvitedClassFeeCard value;
}
