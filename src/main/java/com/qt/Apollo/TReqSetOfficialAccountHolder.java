package com.qt.Apollo;

public final class TReqSetOfficialAccountHolder {
    /**
     * Mutable slot for passing a TReqSetOfficialAccount by reference.
     */
    public TReqSetOfficialAccount value;

    public TReqSetOfficialAccountHolder() {
    }

    public TReqSetOfficialAccountHolder(TReqSetOfficialAccount value) {
        this.value = value;
    }
}
