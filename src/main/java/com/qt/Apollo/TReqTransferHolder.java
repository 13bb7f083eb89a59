/*
 * Wraps one mutable TReqTransfer reference, which starts null by default.
 */
package com.qt.Apollo;

public final class TReqTransferHolder {
    public TReqTransfer value;

    public TReqTransferHolder() {
    }

    public TReqTransferHolder(TReqTransfer value) {
        this.value = value;
    }
}
