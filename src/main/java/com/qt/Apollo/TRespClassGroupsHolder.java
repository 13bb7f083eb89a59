/*
 * Holds one mutable TRespClassGroups reference in value, which is null after the no-argument
 * constructor.
 */
package com.qt.Apollo;

/**
 * 返回排班小组列表
 */
public final class TRespClassGroupsHolder {
    public TRespClassGroups value;

    public TRespClassGroupsHolder() {
    }

    public TRespClassGroupsHolder(TRespClassGroups value) {
        this.value = value;
    }

}
