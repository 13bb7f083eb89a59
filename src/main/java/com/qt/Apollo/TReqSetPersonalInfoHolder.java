/*
 * Boxes one TReqSetPersonalInfo in a public field, null after the no-argument constructor.
 */
package com.qt.Apollo;

public final class TReqSetPersonalInfoHolder {
    public TReqSetPersonalInfo value;

    public TReqSetPersonalInfoHolder() {
    }

    public TReqSetPersonalInfoHolder(TReqSetPersonalInfo value) {
        this.value = value;
    }
}
