/*
 * Wraps one TMsgTest in a public, mutable value field; it stays null after the no-arg constructor.
 */
package com.qt.Apollo;

/**
 * Jce Struct Holder: Apollo::TMsgTest
 */
public final class TMsgTestHolder {
    public TMsgTest value;

    public TMsgTestHolder() {
    }

    public TMsgTestHolder(TMsgTest value) {
        this.value = value;
    }
}
