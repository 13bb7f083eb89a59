/*
 * Mutable box around one TRespAddChildFocusUser, so a callee can pass back a replacement.
 */
package com.qt.Apollo;

public final class TRespAddChildFocusUserHolder {
    public TRespAddChildFocusUser value;

    public TRespAddChildFocusUserHolder() {
    }

    public TRespAddChildFocusUserHolder(TRespAddChildFocusUser value) {
        this.value = value;
    }
}
