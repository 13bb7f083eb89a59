/*
 * Boxes one TReqSetMobilePhone in a public field, left null by the no-argument constructor.
 */
package com.qt.Apollo;

public final class TReqSetMobilePhoneHolder {
    public TReqSetMobilePhone value;

    public TReqSetMobilePhoneHolder() {
    }

    public TReqSetMobilePhoneHolder(TReqSetMobilePhone value) {
        this.value = value;
    }
}
