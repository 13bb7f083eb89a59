/*
 * A mutable box whose public value field holds one TClientReceiveChatIndex or null.
 */
package com.qt.Apollo;

public final class TClientReceiveChatIndexHolder {
    public TClientReceiveChatIndexHolder() {
    }

    public TClientReceiveChatIndexHolder(TClientReceiveChatIndex value) {
        this.value = value;
    }

    public TClientReceiveChatIndex value;
}
