/*
 * Holds one mutable TRecSchoolGroup reference that a callee may replace.
 */
package com.qt.Apollo;

public final class TRecSchoolGroupHolder
{

    public TRecSchoolGroup value;
    public TRecSchoolGroupHolder(){}
    public TRecSchoolGroupHolder(TRecSchoolGroup value)
    {
        this.value = value;
    }
}
