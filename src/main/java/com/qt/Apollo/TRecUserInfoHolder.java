/*
 * Holds one mutable TRecUserInfo reference that a callee may replace.
 */
package com.qt.Apollo;

public final class TRecUserInfoHolder
{

    public TRecUserInfo value;
    public TRecUserInfoHolder(){}
    public TRecUserInfoHolder(TRecUserInfo value)
    {
        this.value = value;
    }
}
