package com.qt.Apollo;

/**
* <code>TReqVerifyPersonalWalletPassWordHolder</code> is a Holder class for TReqVerifyPersonalWalletPassWord.
* @see        TReqVerifyPersonalWalletPassWord
*/
public final class TReqVerifyPersonalWalletPassWordHolder
{
    /**
     * Holder for a TReqVerifyPersonalWalletPassWord; the value starts null with the empty
     * constructor.
     */
    public TReqVerifyPersonalWalletPassWord value;

    public TReqVerifyPersonalWalletPassWordHolder()
    {
    }

    public TReqVerifyPersonalWalletPassWordHolder(TReqVerifyPersonalWalletPassWord value)
    {
        this.value = value;
    }
}
