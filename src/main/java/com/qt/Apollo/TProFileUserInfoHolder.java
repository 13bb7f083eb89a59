/*
 * Boxes a single TProFileUserInfo reference in a public, reassignable value field, which the
 * no-argument constructor leaves null.
 */
package com.qt.Apollo;

public final class TProFileUserInfoHolder
{

    public TProFileUserInfoHolder()
    {
    }

    public TProFileUserInfoHolder(TProFileUserInfo _value)
    {
        value = _value;
    }

    public TProFileUserInfo value;
}
