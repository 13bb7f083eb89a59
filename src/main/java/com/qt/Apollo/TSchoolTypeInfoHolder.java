/*
 * Wraps one TSchoolTypeInfo reference; the no-argument constructor leaves it null.
 */
package com.qt.Apollo;

public final class TSchoolTypeInfoHolder {

    public TSchoolTypeInfo value;

    public TSchoolTypeInfoHolder() {
    }

    public TSchoolTypeInfoHolder(TSchoolTypeInfo value) {
        this.value = value;
    }
}
