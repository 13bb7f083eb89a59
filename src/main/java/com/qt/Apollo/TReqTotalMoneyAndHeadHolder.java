/*
 * Wraps one mutable TReqTotalMoneyAndHead reference, which the no-argument constructor leaves
 * null.
 */
package com.qt.Apollo;

public final class TReqTotalMoneyAndHeadHolder {
    public TReqTotalMoneyAndHead value;

    public TReqTotalMoneyAndHeadHolder() {
    }

    public TReqTotalMoneyAndHeadHolder(TReqTotalMoneyAndHead value) {
        this.value = value;
    }
}
