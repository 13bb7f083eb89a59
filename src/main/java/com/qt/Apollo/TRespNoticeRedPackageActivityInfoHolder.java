/*
 * Mutable box for one TRespNoticeRedPackageActivityInfo; any code sharing the holder reads and
 * replaces it through the public value field.
 */
package com.qt.Apollo;

public final class TRespNoticeRedPackageActivityInfoHolder
{

    public TRespNoticeRedPackageActivityInfoHolder()
    {
    }

    public TRespNoticeRedPackageActivityInfoHolder(TRespNoticeRedPackageActivityInfo value)
    {
        this.value = value;
    }

    public TRespNoticeRedPackageActivityInfo value;
}
