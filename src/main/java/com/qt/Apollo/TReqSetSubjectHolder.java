/*
 * Boxes one TReqSetSubject in a public field that callers can reassign.
 */
package com.qt.Apollo;

public final class TReqSetSubjectHolder {
    public TReqSetSubject value;

    public TReqSetSubjectHolder() {
    }

    public TReqSetSubjectHolder(TReqSetSubject value) {
        this.value = value;
    }
}
