/*
 * Mutable wrapper holding one TReqEditWtihdrawWhiteList in a public value field, null by default.
 */
package com.qt.Apollo;

public final class TReqEditWtihdrawWhiteListHolder
{
    public TReqEditWtihdrawWhiteListHolder(){
    }
    public TReqEditWtihdrawWhiteListHolder(TReqEditWtihdrawWhiteList value){
        this.value = value;
    }
    public TReqEditWtihdrawWhiteList value;
}
