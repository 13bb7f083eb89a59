/*
 * Wraps one TReqWebImportStudentGuardianIntoClass in a public mutable field, so a callee can hand
 * back a replacement value through the holder.
 */
package com.qt.Apollo;

/**
* <code>TReqWebImportStudentGuardianIntoClassHolder</code> is a Holder class for TReqWebImportStudentGuardianIntoClass.
* @see        TReqWebImportStudentGuardianIntoClass
*/
public final class TReqWebImportStudentGuardianIntoClassHolder
{
    public TReqWebImportStudentGuardianIntoClass value;

    /**
     * Leaves value null.
     */
    public TReqWebImportStudentGuardianIntoClassHolder()
    {
    }

    public TReqWebImportStudentGuardianIntoClassHolder(TReqWebImportStudentGuardianIntoClass value)
    {
        this.value = value;
    }
}
