/*
 * Boxes one TRespQueryOnLineUser in a public value field; the no-arg constructor leaves it null.
 */
package com.qt.Apollo;

public final class TRespQueryOnLineUserHolder {

    public TRespQueryOnLineUserHolder() {
    }

    public TRespQueryOnLineUserHolder(TRespQueryOnLineUser tRespQueryOnLineUser) {
        value = tRespQueryOnLineUser;
    }

    public TRespQueryOnLineUser value;
}
