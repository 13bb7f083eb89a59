/*
 * Mutable box whose public value lets a callee hand back a TReqCreatClass.
 */
package com.qt.Apollo;

public final class TReqCreatClassHolder
{

    public TReqCreatClassHolder()
    {
    }

    public TReqCreatClassHolder(TReqCreatClass value)
    {
        this.value = value;
    }

    public  TReqCreatClass value;
}
