/*
 * Mutable single-slot holder for a TImportClassTeacherItem, used to pass a result back through an
 * argument.
 */
package com.qt.Apollo;

public final class TImportClassTeacherItemHolder
{

    public TImportClassTeacherItemHolder()
    {
    }

    public TImportClassTeacherItemHolder(TImportClassTeacherItem value)
    {
        this.value = value;
    }

    public TImportClassTeacherItem value;
}
