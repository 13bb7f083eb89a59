/*
 * Mutable box around one TClassFeeWelfareLog; value stays null until set.
 */
package com.qt.Apollo;

public final class TClassFeeWelfareLogHolder {
    public TClassFeeWelfareLog value;

    public TClassFeeWelfareLogHolder() {
    }

    public TClassFeeWelfareLogHolder(TClassFeeWelfareLog value) {
        this.value = value;
    }
}
