package com.qt.Apollo;

/** 结构体: TActivatedInfo的持有者类,方便inout/out类型的参数传递 */
public final class TActivatedInfoHolder
{
    /** 构造函数 */
    public TActivatedInfoHolder()
    {
    }

    /**
     * 构造函数
     *
     * @param value 初始化值
     */
    public TActivatedInfoHolder(TActivatedInfo value)
    {
        // The reference is stored as is.
        this.value = value;
    }

    /**
     * Null unless passed to the constructor.
     */
    public TActivatedInfo value;
}
