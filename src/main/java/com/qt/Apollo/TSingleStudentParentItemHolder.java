/*
 * Wraps one TSingleStudentParentItem reference in a public field; the no-argument constructor
 * leaves it null.
 */
package com.qt.Apollo;

public final class TSingleStudentParentItemHolder {

    public TSingleStudentParentItem value;

    public TSingleStudentParentItemHolder() {
    }

    public TSingleStudentParentItemHolder(TSingleStudentParentItem value) {
        this.value = value;
    }
}
