/*
 * Mutable box for one TZonePerson; the no-argument constructor leaves it null.
 */
package com.qt.Apollo;

public final class TZonePersonHolder {
    public TZonePerson value;

    public TZonePersonHolder() {
    }

    public TZonePersonHolder(TZonePerson value) {
        this.value = value;
    }
}
