/*
 * Mutable wrapper holding one TReqEditLabel in a public value field, null after the no-argument
 * constructor.
 */
package com.qt.Apollo;

public final class TReqEditLabelHolder
{
    public TReqEditLabelHolder(){
    }

    public TReqEditLabelHolder(TReqEditLabel value){
        this.value = value;
    }

    public TReqEditLabel value;

}
