/*
 * Mutable box for one TRespNoticeRedPackageGet, read or replaced through the public value field.
 */
package com.qt.Apollo;

public final class TRespNoticeRedPackageGetHolder
{

    public TRespNoticeRedPackageGetHolder()
    {
    }

    public TRespNoticeRedPackageGetHolder(TRespNoticeRedPackageGet value)
    {
        this.value = value;
    }

    public TRespNoticeRedPackageGet value;
}
