/*
 * Mutable box for one TReqSMSDeleteContent reference; the no-argument constructor leaves value
 * null.
 */
package com.qt.Apollo;

public final class TReqSMSDeleteContentHolder {
    public TReqSMSDeleteContent value;

    public TReqSMSDeleteContentHolder() {
    }

    public TReqSMSDeleteContentHolder(TReqSMSDeleteContent value) {
        this.value = value;
    }
}
