package com.qt.Apollo;

/**
 * Boxes one TRespSearchClass in a public value field; null until set.
 */
public final class TRespSearchClassHolder {

    public TRespSearchClassHolder() {
    }

    public TRespSearchClassHolder(TRespSearchClass tRespSearchClass) {
        value = tRespSearchClass;
    }

    public TRespSearchClass value;
}
