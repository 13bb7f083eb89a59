/*
 * Wraps one mutable TReqTransferJudge reference, which the no-argument constructor leaves null.
 */
package com.qt.Apollo;

public final class TReqTransferJudgeHolder {
    public TReqTransferJudge value;

    public TReqTransferJudgeHolder() {
    }

    public TReqTransferJudgeHolder(TReqTransferJudge value) {
        this.value = value;
    }
}
