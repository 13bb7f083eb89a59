/*
 * Mutable wrapper around one THttpPackage; a callee can set value so that the caller sees the
 * replacement.
 */
package com.qt.Apollo;

public final class THttpPackageHolder
{

    public THttpPackageHolder()
    {
    }

    public THttpPackageHolder(THttpPackage value)
    {
        this.value = value;
    }

    public THttpPackage value;
}
