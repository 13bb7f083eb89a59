/*
 * Wraps one TStructStudentGuardian reference in a public field; it starts null without an
 * argument.
 */
package com.qt.Apollo;

public final class TStructStudentGuardianHolder {

    public TStructStudentGuardian value;

    public TStructStudentGuardianHolder() {
    }

    public TStructStudentGuardianHolder(TStructStudentGuardian value) {
        this.value = value;
    }
}
