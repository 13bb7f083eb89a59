/*
 * Wraps one reassignable TRespTodayReward reference; the no-argument constructor leaves it null.
 */
package com.qt.Apollo;

public final class TRespTodayRewardHolder
{

    public TRespTodayReward value;

   
    public TRespTodayRewardHolder()
    {
    }


    public TRespTodayRewardHolder(TRespTodayReward value)
    {
        this.value = value;
    }

}
