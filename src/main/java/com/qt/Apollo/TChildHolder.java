/*
 * Wraps one TChild in a public value field, which stays null until assigned.
 */
package com.qt.Apollo;

public final class TChildHolder {

    public TChildHolder() {
    }

    public TChildHolder(TChild value) {
        this.value = value;
    }

    public TChild value;

}
