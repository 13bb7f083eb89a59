/*
 * Wraps one reassignable TRespTransfer reference; the no-argument constructor leaves it null.
 */
package com.qt.Apollo;

public final class TRespTransferHolder
{

    public TRespTransfer value;

    
    public TRespTransferHolder()
    {
    }


    public TRespTransferHolder(TRespTransfer value)
    {
        this.value = value;
    }

}
