package com.qt.Apollo;

/**
 * Mutable holder so a call can hand back a TRespGetAllGrades through an out parameter.
 */
public final class TRespGetAllGradesHolder
{
    public TRespGetAllGrades value;

    public TRespGetAllGradesHolder()
    {
    }

    public TRespGetAllGradesHolder(TRespGetAllGrades value)
    {
        this.value = value;
    }
}
