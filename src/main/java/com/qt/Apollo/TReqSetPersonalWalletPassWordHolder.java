/*
 * Boxes one TReqSetPersonalWalletPassWord in a public field, left null by the no-argument
 * constructor.
 */
package com.qt.Apollo;

public final class TReqSetPersonalWalletPassWordHolder {
    public TReqSetPersonalWalletPassWord value;

    public TReqSetPersonalWalletPassWordHolder() {
    }

    public TReqSetPersonalWalletPassWordHolder(TReqSetPersonalWalletPassWord value) {
        this.value = value;
    }
}
