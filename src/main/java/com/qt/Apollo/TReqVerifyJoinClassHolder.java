package com.qt.Apollo;

/**
* <code>TReqVerifyJoinClassHolder</code> is a Holder class for TReqVerifyJoinClass.
* @see        TReqVerifyJoinClass
*/
public final class TReqVerifyJoinClassHolder
{
    /**
     * Holder for a TReqVerifyJoinClass, null until a value is assigned.
     */
    public TReqVerifyJoinClass value;

    public TReqVerifyJoinClassHolder()
    {
    }

    public TReqVerifyJoinClassHolder(TReqVerifyJoinClass value)
    {
        this.value = value;
    }
}
