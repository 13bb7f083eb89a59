/*
 * Wraps one TCommonRequestAuth in a public value field that callers replace directly.
 */
package com.qt.Apollo;

public final class TCommonRequestAuthHolder {
    public TCommonRequestAuth value;
    public TCommonRequestAuthHolder(){
    }
    public TCommonRequestAuthHolder(TCommonRequestAuth value){
        this.value = value;
    }
}
