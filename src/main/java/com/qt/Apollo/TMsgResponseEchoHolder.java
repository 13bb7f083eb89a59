/*
 * Wraps one TMsgResponseEcho in a public, mutable value field, which the no-arg constructor leaves
 * null.
 */
package com.qt.Apollo;

/**
 * Jce Struct Holder: Apollo::TMsgResponseEcho
 */
public final class TMsgResponseEchoHolder {
    public TMsgResponseEcho value;

    public TMsgResponseEchoHolder() {
    }

    public TMsgResponseEchoHolder(TMsgResponseEcho value) {
        this.value = value;
    }
}
