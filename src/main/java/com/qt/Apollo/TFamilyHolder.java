/*
 * Wraps one TFamily in a public value field for callers to set.
 */
package com.qt.Apollo;

public final class TFamilyHolder {
    public TFamily value;
    public TFamilyHolder(){
    }
    public TFamilyHolder(TFamily value){
        this.value = value;
    }
}
