/*
 * Mutable box for one TReqSendBanBanTeamMessage reference; the no-argument constructor leaves
 * value null.
 */
package com.qt.Apollo;

public final class TReqSendBanBanTeamMessageHolder {
    public TReqSendBanBanTeamMessage value;

    public TReqSendBanBanTeamMessageHolder() {
    }

    public TReqSendBanBanTeamMessageHolder(TReqSendBanBanTeamMessage value) {
        this.value = value;
    }
}
