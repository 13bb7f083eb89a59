/*
 * Wraps one TAliPayWithDrawalInfo in a public mutable field, so a callee can pass a result back
 * through its parameter.
 */
package com.qt.Apollo;

/** 结构体: TAliPayWithDrawalInfo的持有者类,方便inout/out类型的参数传递 */
public final class TAliPayWithDrawalInfoHolder
{
    /** 构造函数 */
    public TAliPayWithDrawalInfoHolder()
    {
    }

    /**
     * 构造函数
     *
     * @param value 初始化值
     */
    public TAliPayWithDrawalInfoHolder(TAliPayWithDrawalInfo value)
    {
        this.value = value;
    }

    public TAliPayWithDrawalInfo value;
}
