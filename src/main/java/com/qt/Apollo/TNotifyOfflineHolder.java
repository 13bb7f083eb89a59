/*
 * Wraps a single mutable TNotifyOffline reference, null until assigned.
 */
package com.qt.Apollo;

public final class TNotifyOfflineHolder
{

    public TNotifyOfflineHolder()
    {
    }

    public TNotifyOfflineHolder(TNotifyOffline value)
    {
        this.value = value;
    }

    public TNotifyOffline value;
}
