/*
 * Wraps one mutable TReqTodayReward reference, which the no-argument constructor leaves null.
 */
package com.qt.Apollo;

public final class TReqTodayRewardHolder {
    public TReqTodayReward value;

    public TReqTodayRewardHolder() {
    }

    public TReqTodayRewardHolder(TReqTodayReward value) {
        this.value = value;
    }
}
