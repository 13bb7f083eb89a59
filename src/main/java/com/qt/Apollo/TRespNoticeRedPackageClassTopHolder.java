/*
 * Mutable box for one TRespNoticeRedPackageClassTop; any code sharing the holder sees whatever its
 * value field holds.
 */
package com.qt.Apollo;

public final class TRespNoticeRedPackageClassTopHolder
{

    public TRespNoticeRedPackageClassTopHolder()
    {
    }

    public TRespNoticeRedPackageClassTopHolder(TRespNoticeRedPackageClassTop value)
    {
        this.value = value;
    }

    public TRespNoticeRedPackageClassTop value;
}
