/*
 * Wraps one TMyChild in a public, mutable value field, which starts null without an argument.
 */
package com.qt.Apollo;

/**
 * Jce Struct Holder: Apollo::TMyChild
 */
public final class TMyChildHolder {
    public TMyChild value;

    public TMyChildHolder() {
    }

    public TMyChildHolder(TMyChild value) {
        this.value = value;
    }
}
