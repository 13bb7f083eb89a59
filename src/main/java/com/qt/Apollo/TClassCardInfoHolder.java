/*
 * Wraps one TClassCardInfo in a public value field, which is null after the no-arg constructor.
 */
package com.qt.Apollo;

public final class TClassCardInfoHolder {

    public TClassCardInfoHolder() {
    }

    public TClassCardInfoHolder(TClassCardInfo value) {
        this.value = value;
    }

    public TClassCardInfo value;

}
