/*
 * Boxes one TReqOmsDelGuardianRelation in a public value field that whoever holds the holder may
 * replace.
 */
package com.qt.Apollo;

public final class TReqOmsDelGuardianRelationHolder
{
    public TReqOmsDelGuardianRelation value;

    public TReqOmsDelGuardianRelationHolder()
    {
    }

    public TReqOmsDelGuardianRelationHolder(TReqOmsDelGuardianRelation value)
    {
        this.value = value;
    }
}
