/*
 * Boxes one TRespSchoolSendedNotices in a public, replaceable value field that starts null with
 * the no-arg constructor.
 */
package com.qt.Apollo;

public final class TRespSchoolSendedNoticesHolder {

    public TRespSchoolSendedNoticesHolder() {
    }

    public TRespSchoolSendedNoticesHolder(
            TRespSchoolSendedNotices trespschoolsendednotices) {
        value = trespschoolsendednotices;
    }

    public TRespSchoolSendedNotices value;
}
