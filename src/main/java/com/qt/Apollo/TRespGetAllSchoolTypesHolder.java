package com.qt.Apollo;

/**
 * Mutable holder so a call can hand back a TRespGetAllSchoolTypes through an out parameter.
 */
public final class TRespGetAllSchoolTypesHolder
{
    public TRespGetAllSchoolTypes value;

    public TRespGetAllSchoolTypesHolder()
    {
    }

    public TRespGetAllSchoolTypesHolder(TRespGetAllSchoolTypes value)
    {
        this.value = value;
    }
}
