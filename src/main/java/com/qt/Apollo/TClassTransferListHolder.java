/*
 * A mutable box whose public value field holds one TClassTransferList or null.
 */
package com.qt.Apollo;

public final class TClassTransferListHolder {
    public TClassTransferListHolder() {
    }

    public TClassTransferListHolder(TClassTransferList value) {
        this.value = value;
    }

    public TClassTransferList value;
}
