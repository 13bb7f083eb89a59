/*
 * Wraps one TChildSchoolAndClassInfo in a public value field, which is null unless set by the
 * constructor.
 */
package com.qt.Apollo;

public final class TChildSchoolAndClassInfoHolder {

    public TChildSchoolAndClassInfoHolder() {
    }

    public TChildSchoolAndClassInfoHolder(TChildSchoolAndClassInfo value) {
        this.value = value;
    }

    public TChildSchoolAndClassInfo value;

}
