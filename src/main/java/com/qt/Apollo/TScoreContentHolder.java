/*
 * Wraps one TScoreContent reference in a public field that callers can replace.
 */
package com.qt.Apollo;

public final class TScoreContentHolder {

    public TScoreContent value;

    public TScoreContentHolder() {
    }

    public TScoreContentHolder(TScoreContent value) {
        this.value = value;
    }
}
