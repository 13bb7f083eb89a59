/*
 * Mutable box holding one TReqInstallStatistics; its value stays null unless set.
 */
package com.qt.Apollo;

public final class TReqInstallStatisticsHolder
{
    public TReqInstallStatistics value;

    public TReqInstallStatisticsHolder()
    {
    }

    public TReqInstallStatisticsHolder(TReqInstallStatistics value)
    {
        this.value = value;
    }
}
