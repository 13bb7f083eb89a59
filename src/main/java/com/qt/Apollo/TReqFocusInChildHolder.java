/*
 * Mutable wrapper holding one TReqFocusInChild in a public value field, null by default.
 */
package com.qt.Apollo;

public final class TReqFocusInChildHolder
{
    public TReqFocusInChildHolder(){
    }

    public TReqFocusInChildHolder(TReqFocusInChild value){
        this.value = value;
    }

    public TReqFocusInChild value;

}
