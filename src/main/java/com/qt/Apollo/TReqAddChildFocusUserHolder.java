/*
 * Holds one mutable TReqAddChildFocusUser reference that a callee may replace.
 */
package com.qt.Apollo;

public final class TReqAddChildFocusUserHolder
{

    public TReqAddChildFocusUser value;
    public TReqAddChildFocusUserHolder(){}
    public TReqAddChildFocusUserHolder(TReqAddChildFocusUser value)
    {
        this.value = value;
    }
}
