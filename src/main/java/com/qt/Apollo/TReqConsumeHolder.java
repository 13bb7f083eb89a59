package com.qt.Apollo;

/**
 * Mutable box for one TReqConsume. The default constructor leaves value null.
 */
public final class TReqConsumeHolder
{

    public TReqConsumeHolder()
    {
    }

    public TReqConsumeHolder(TReqConsume value)
    {
        this.value = value;
    }

    public  TReqConsume value;
}
