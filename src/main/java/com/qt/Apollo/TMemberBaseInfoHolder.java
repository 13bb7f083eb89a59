/*
 * Mutable holder for a TMemberBaseInfo, passed back through value.
 */
package com.qt.Apollo;

public final class TMemberBaseInfoHolder
{

    public TMemberBaseInfoHolder()
    {
    }

    public TMemberBaseInfoHolder(TMemberBaseInfo value)
    {
        this.value = value;
    }

    public TMemberBaseInfo value;
}
