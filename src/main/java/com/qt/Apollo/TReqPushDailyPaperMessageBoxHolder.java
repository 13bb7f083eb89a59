/*
 * Holds one TReqPushDailyPaperMessageBox in a public field, left null by the empty constructor.
 */
package com.qt.Apollo;

public final class TReqPushDailyPaperMessageBoxHolder
{
    public TReqPushDailyPaperMessageBox value;

    public TReqPushDailyPaperMessageBoxHolder()
    {
    }

    public TReqPushDailyPaperMessageBoxHolder(TReqPushDailyPaperMessageBox value)
    {
        this.value = value;
    }
}
