/*
 * Wraps one mutable TReqUnlockBindingAccount reference, which stays null until a constructor or
 * caller assigns it.
 */
package com.qt.Apollo;

public final class TReqUnlockBindingAccountHolder {
    public TReqUnlockBindingAccount value;

    public TReqUnlockBindingAccountHolder() {
    }

    public TReqUnlockBindingAccountHolder(TReqUnlockBindingAccount value) {
        this.value = value;
    }
}
