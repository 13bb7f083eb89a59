/*
 * Wraps a single TStudentGuardian reference in a mutable public field.
 */
package com.qt.Apollo;

public final class TStudentGuardianHolder {

    public TStudentGuardianHolder() {
    }

    public TStudentGuardianHolder(TStudentGuardian value) {
        this.value = value;
    }

    public TStudentGuardian value;

}
