package com.qt.Apollo;

/** 结构体: TAdPlace的持有者类,方便inout/out类型的参数传递 */
public final class TAdPlaceHolder
{
    /** 构造函数 */
    public TAdPlaceHolder()
    {
    }

    /**
     * 构造函数
     *
     * @param value 初始化值
     */
    public TAdPlaceHolder(TAdPlace value)
    {
        // Stores the caller's reference.
        this.value = value;
    }

    /**
     * Null with the no-argument constructor.
     */
    public TAdPlace value;
}
