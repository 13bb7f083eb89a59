/*
 * Mutable holder for one TMsgBody, replaceable through value.
 */
package com.qt.Apollo;

public final class TMsgBodyHolder
{

    public TMsgBodyHolder()
    {
    }

    public TMsgBodyHolder(TMsgBody value)
    {
        this.value = value;
    }

    public TMsgBody value;
}
