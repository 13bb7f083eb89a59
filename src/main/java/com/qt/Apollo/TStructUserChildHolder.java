/*
 * Wraps a single TStructUserChild reference in a mutable public field.
 */
package com.qt.Apollo;

public final class TStructUserChildHolder {

    public TStructUserChildHolder() {
    }

    public TStructUserChildHolder(TStructUserChild value) {
        this.value = value;
    }

    public TStructUserChild value;

}
