/*
 * Boxes one TStructThirdAccount in a public field that callers can swap.
 */
package com.qt.Apollo;

public final class TStructThirdAccountHolder {

    public TStructThirdAccountHolder() {
    }

    public TStructThirdAccountHolder(TStructThirdAccount value) {
        this.value = value;
    }

    public TStructThirdAccount value;

}
