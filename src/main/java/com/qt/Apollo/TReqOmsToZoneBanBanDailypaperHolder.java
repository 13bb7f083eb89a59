/*
 * Holds one TReqOmsToZoneBanBanDailypaper in a public field that callers can replace in place.
 */
package com.qt.Apollo;

public final class TReqOmsToZoneBanBanDailypaperHolder
{
    public TReqOmsToZoneBanBanDailypaper value;

    public TReqOmsToZoneBanBanDailypaperHolder()
    {
    }

    public TReqOmsToZoneBanBanDailypaperHolder(TReqOmsToZoneBanBanDailypaper value)
    {
        this.value = value;
    }

}
