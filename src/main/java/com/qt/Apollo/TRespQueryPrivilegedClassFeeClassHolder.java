/*
 * Boxes one TRespQueryPrivilegedClassFeeClass in a public value field that starts null with the
 * no-arg constructor and can be replaced by any code.
 */
package com.qt.Apollo;

public final class TRespQueryPrivilegedClassFeeClassHolder {

    public TRespQueryPrivilegedClassFeeClassHolder() {
    }

    public TRespQueryPrivilegedClassFeeClassHolder(
            TRespQueryPrivilegedClassFeeClass tRespQueryPrivilegedClassFeeClass) {
        value = tRespQueryPrivilegedClassFeeClass;
    }

    public TRespQueryPrivilegedClassFeeClass value;
}
