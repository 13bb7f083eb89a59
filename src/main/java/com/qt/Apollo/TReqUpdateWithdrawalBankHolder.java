package com.qt.Apollo;

/**
 * Mutable holder for a TReqUpdateWithdrawalBank. value starts out null.
 */
public final class TReqUpdateWithdrawalBankHolder {
    public TReqUpdateWithdrawalBank value;

    public TReqUpdateWithdrawalBankHolder() {
    }

    public TReqUpdateWithdrawalBankHolder(TReqUpdateWithdrawalBank value) {
        this.value = value;
    }
}
