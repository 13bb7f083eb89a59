/*
 * Holds one TReqDailyPaperMessages reference in a public value field for callers to read or
 * replace.
 */
package com.qt.Apollo;

public final class TReqDailyPaperMessagesHolder
{

    public TReqDailyPaperMessagesHolder()
    {
    }

    public TReqDailyPaperMessagesHolder(TReqDailyPaperMessages value)
    {
        this.value = value;
    }

    public TReqDailyPaperMessages value;
}
