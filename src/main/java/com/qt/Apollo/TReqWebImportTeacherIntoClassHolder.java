package com.qt.Apollo;

/**
* <code>TReqWebImportTeacherIntoClassHolder</code> is a Holder class for TReqWebImportTeacherIntoClass.
* @see        TReqWebImportTeacherIntoClass
*/
public final class TReqWebImportTeacherIntoClassHolder
{
    /**
     * Holder for a TReqWebImportTeacherIntoClass; value is null until it is set or passed in.
     */
    public TReqWebImportTeacherIntoClass value;

    public TReqWebImportTeacherIntoClassHolder()
    {
    }

    public TReqWebImportTeacherIntoClassHolder(TReqWebImportTeacherIntoClass value)
    {
        this.value = value;
    }
}
