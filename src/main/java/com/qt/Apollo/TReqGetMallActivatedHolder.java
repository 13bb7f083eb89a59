/*
 * Mutable box for one TReqGetMallActivated reference; value is null after the no-argument
 * constructor.
 */
package com.qt.Apollo;

public final class TReqGetMallActivatedHolder {
    public TReqGetMallActivatedHolder()  {
    }

    public TReqGetMallActivatedHolder(TReqGetMallActivated value)  {
        this.value = value;
    }

    public TReqGetMallActivated value;
}
