/*
 * Wraps one TMsgRequestEcho in a public, mutable value field; the no-arg constructor leaves it
 * null.
 */
package com.qt.Apollo;

/**
 * Jce Struct Holder: Apollo::TMsgRequestEcho
 */
public final class TMsgRequestEchoHolder {
    public TMsgRequestEcho value;

    public TMsgRequestEchoHolder() {
    }

    public TMsgRequestEchoHolder(TMsgRequestEcho value) {
        this.value = value;
    }
}
