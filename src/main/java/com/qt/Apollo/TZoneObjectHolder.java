/*
 * Mutable box for one TZoneObject; the no-argument constructor leaves it null.
 */
package com.qt.Apollo;

public final class TZoneObjectHolder {
    public TZoneObject value;

    public TZoneObjectHolder() {
    }

    public TZoneObjectHolder(TZoneObject value) {
        this.value = value;
    }
}
