/*
 * Mutable wrapper holding one TReqExitClass in a public value field.
 */
package com.qt.Apollo;

public final class TReqExitClassHolder
{
    public TReqExitClassHolder(){
    }
    public TReqExitClassHolder(TReqExitClass value){
        this.value = value;
    }
    public TReqExitClass value;
}
