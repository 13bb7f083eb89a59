/*
 * Mutable box for one TReqSMSHideContent reference; the no-argument constructor leaves value null.
 */
package com.qt.Apollo;

public final class TReqSMSHideContentHolder {
    public TReqSMSHideContent value;

    public TReqSMSHideContentHolder() {
    }

    public TReqSMSHideContentHolder(TReqSMSHideContent value) {
        this.value = value;
    }
}
