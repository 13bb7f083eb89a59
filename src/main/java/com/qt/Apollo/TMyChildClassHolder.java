/*
 * Wraps one TMyChildClass in a public, mutable value field; the no-arg constructor leaves it null.
 */
package com.qt.Apollo;

/**
 * Jce Struct Holder: Apollo::TMyChildClass
 */
public final class TMyChildClassHolder {
    public TMyChildClass value;

    public TMyChildClassHolder() {
    }

    public TMyChildClassHolder(TMyChildClass value) {
        this.value = value;
    }
}
