/*
 * Wraps a single TStructUserLabel reference in a mutable public field.
 */
package com.qt.Apollo;

public final class TStructUserLabelHolder {

    public TStructUserLabelHolder() {
    }

    public TStructUserLabelHolder(TStructUserLabel value) {
        this.value = value;
    }

    public TStructUserLabel value;

}
