/*
 * A mutable box whose public value field holds one TClientPackage or null.
 */
package com.qt.Apollo;

public final class TClientPackageHolder {
    public TClientPackageHolder() {
    }

    public TClientPackageHolder(TClientPackage value) {
        this.value = value;
    }

    public TClientPackage value;
}
