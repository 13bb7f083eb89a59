/*
 * Mutable box for one TReqGetChildFocusUser reference; value stays null after the no-argument
 * constructor.
 */
package com.qt.Apollo;

public final class TReqGetChildFocusUserHolder {
    public TReqGetChildFocusUserHolder()  {
    }

    public TReqGetChildFocusUserHolder(TReqGetChildFocusUser value)  {
        this.value = value;
    }

    public TReqGetChildFocusUser value;
}
