/*
 * Wraps one TRespWebImportStudentGuardianIntoClass reference in a public value field that code
 * receiving the holder can reassign.
 */
package com.qt.Apollo;

public final class TRespWebImportStudentGuardianIntoClassHolder
{
    public TRespWebImportStudentGuardianIntoClass value;

    public TRespWebImportStudentGuardianIntoClassHolder()
    {
    }

    public TRespWebImportStudentGuardianIntoClassHolder(TRespWebImportStudentGuardianIntoClass value)
    {
        this.value = value;
    }

}
