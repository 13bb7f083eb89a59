/*
 * Wraps one SystemNoticeReceiveObject in a public mutable field, so a callee can hand back a new
 * value through its argument.
 */
package com.qt.Apollo;

/** 结构体: SystemNoticeReceiveObject的持有者类,方便inout/out类型的参数传递 */
public final class SystemNoticeReceiveObjectHolder
{
    /** 构造函数 */
    public SystemNoticeReceiveObjectHolder()
    {
    }

    /**
     * 构造函数
     *
     * @param value 初始化值
     */
    public SystemNoticeReceiveObjectHolder(SystemNoticeReceiveObject value)
    {
        this.value = value;
    }

    public SystemNoticeReceiveObject value;
}
