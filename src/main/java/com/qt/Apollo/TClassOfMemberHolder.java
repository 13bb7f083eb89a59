/*
 * Mutable box around one TClassOfMember; value stays null until set by constructor or caller.
 */
package com.qt.Apollo;

public final class TClassOfMemberHolder {
    public TClassOfMember value;

    public TClassOfMemberHolder() {
    }

    public TClassOfMemberHolder(TClassOfMember value) {
        this.value = value;
    }
}
