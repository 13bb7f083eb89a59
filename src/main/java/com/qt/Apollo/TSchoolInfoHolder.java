/*
 * Wraps one TSchoolInfo reference in a public field that callers can replace.
 */
package com.qt.Apollo;

public final class TSchoolInfoHolder {

    public TSchoolInfo value;

    public TSchoolInfoHolder() {
    }

    public TSchoolInfoHolder(TSchoolInfo value) {
        this.value = value;
    }
}
