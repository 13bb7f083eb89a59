/*
 * Boxes one TRespQueryWtihdrawWhiteList in a public, replaceable value field; the no-arg
 * constructor leaves it null.
 */
package com.qt.Apollo;

public final class TRespQueryWtihdrawWhiteListHolder {

    public TRespQueryWtihdrawWhiteListHolder() {
    }

    public TRespQueryWtihdrawWhiteListHolder(
            TRespQueryWtihdrawWhiteList tRespQueryWtihdrawWhiteList) {
        value = tRespQueryWtihdrawWhiteList;
    }

    public TRespQueryWtihdrawWhiteList value;
}
