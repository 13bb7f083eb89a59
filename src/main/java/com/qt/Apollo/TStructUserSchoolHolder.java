/*
 * Wraps a single TStructUserSchool reference in a mutable public field.
 */
package com.qt.Apollo;

public final class TStructUserSchoolHolder {

    public TStructUserSchoolHolder() {
    }

    public TStructUserSchoolHolder(TStructUserSchool value) {
        this.value = value;
    }

    public TStructUserSchool value;

}
