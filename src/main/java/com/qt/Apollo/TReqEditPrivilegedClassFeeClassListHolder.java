/*
 * Mutable wrapper around one TReqEditPrivilegedClassFeeClassList in a public value field; the
 * no-argument constructor leaves value null.
 */
package com.qt.Apollo;

public final class TReqEditPrivilegedClassFeeClassListHolder
{
    public TReqEditPrivilegedClassFeeClassListHolder(){
    }
    public TReqEditPrivilegedClassFeeClassListHolder(TReqEditPrivilegedClassFeeClassList value){
        this.value = value;
    }
    public TReqEditPrivilegedClassFeeClassList value;
}
