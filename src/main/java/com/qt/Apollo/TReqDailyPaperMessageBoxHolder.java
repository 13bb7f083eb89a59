/*
 * Holds one TReqDailyPaperMessageBox in a public value field for callers to fill or swap.
 */
package com.qt.Apollo;

public final class TReqDailyPaperMessageBoxHolder
{

    public TReqDailyPaperMessageBoxHolder()
    {
    }

    public TReqDailyPaperMessageBoxHolder(TReqDailyPaperMessageBox value)
    {
        this.value = value;
    }

    public TReqDailyPaperMessageBox value;
}
