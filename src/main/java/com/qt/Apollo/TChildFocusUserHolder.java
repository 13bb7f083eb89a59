/*
 * Wraps one TChildFocusUser in a public mutable value field, which is null after the no-arg
 * constructor.
 */
package com.qt.Apollo;

public final class TChildFocusUserHolder {

    public TChildFocusUserHolder() {
    }

    public TChildFocusUserHolder(TChildFocusUser value) {
        this.value = value;
    }

    public TChildFocusUser value;

}
