/*
 * Mutable box around one TRequestFeedback, used to pass a value back out.
 */
package com.qt.Apollo;

public final class TRequestFeedbackHolder
{
    public TRequestFeedback value;

    public TRequestFeedbackHolder()
    {
    }

    public TRequestFeedbackHolder(TRequestFeedback value)
    {
        this.value = value;
    }
}
