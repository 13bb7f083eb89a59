/*
 * Boxes one TReqSetClass in a public field that stays null after the no-argument constructor.
 */
package com.qt.Apollo;

public final class TReqSetClassHolder {
    public TReqSetClass value;

    public TReqSetClassHolder() {
    }

    public TReqSetClassHolder(TReqSetClass value) {
        this.value = value;
    }
}
