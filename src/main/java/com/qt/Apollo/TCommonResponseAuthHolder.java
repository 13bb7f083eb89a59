/*
 * Wraps one TCommonResponseAuth in a public value field, which the no-arg constructor leaves null.
 */
package com.qt.Apollo;

public final class TCommonResponseAuthHolder {
    public TCommonResponseAuth value;
    public TCommonResponseAuthHolder(){
    }
    public TCommonResponseAuthHolder(TCommonResponseAuth value){
        this.value = value;
    }
}
