/*
 * Mutable box for one TZoneMsg; the no-argument constructor leaves it null.
 */
package com.qt.Apollo;

public final class TZoneMsgHolder {
    public TZoneMsg value;

    public TZoneMsgHolder() {
    }

    public TZoneMsgHolder(TZoneMsg value) {
        this.value = value;
    }
}
