/*
 * Boxes one TReqSetPassword in a public field that callers can reassign.
 */
package com.qt.Apollo;

public final class TReqSetPasswordHolder {
    public TReqSetPassword value;

    public TReqSetPasswordHolder() {
    }

    public TReqSetPasswordHolder(TReqSetPassword value) {
        this.value = value;
    }
}
