/*
 * Mutable wrapper holding one TReqEditClass in a public value field, which stays null after the
 * no-argument constructor.
 */
package com.qt.Apollo;

public final class TReqEditClassHolder
{
    public TReqEditClassHolder(){
    }
    public TReqEditClassHolder(TReqEditClass value){
        this.value = value;
    }
    public TReqEditClass value;
}
