/*
 * Wraps one mutable TNotifyUpdateUserBase reference; the no-argument constructor leaves it null.
 */
package com.qt.Apollo;

public final class TNotifyUpdateUserBaseHolder
{

    public TNotifyUpdateUserBaseHolder()
    {
    }

    public TNotifyUpdateUserBaseHolder(TNotifyUpdateUserBase value)
    {
        this.value = value;
    }

    public TNotifyUpdateUserBase value;
}
