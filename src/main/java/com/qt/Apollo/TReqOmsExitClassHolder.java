/*
 * Boxes one TReqOmsExitClass in a public field, null unless given to the constructor.
 */
package com.qt.Apollo;

public final class TReqOmsExitClassHolder
{
    public TReqOmsExitClass value;

    public TReqOmsExitClassHolder()
    {
    }

    public TReqOmsExitClassHolder(TReqOmsExitClass value)
    {
        this.value = value;
    }
}
