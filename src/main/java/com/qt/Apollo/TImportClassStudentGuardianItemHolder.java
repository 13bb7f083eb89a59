/*
 * Mutable holder for one TImportClassStudentGuardianItem; a method can hand back a new item
 * through it by assigning value.
 */
package com.qt.Apollo;

public final class TImportClassStudentGuardianItemHolder
{

    public TImportClassStudentGuardianItemHolder()
    {
    }

    public TImportClassStudentGuardianItemHolder(TImportClassStudentGuardianItem value)
    {
        this.value = value;
    }

    public TImportClassStudentGuardianItem value;
}
