/*
 * Wraps one TAddSingleTeacherClassItem in a public mutable field, so a callee can return a
 * replacement value through its parameter.
 */
package com.qt.Apollo;

/** 结构体: TAddSingleTeacherClassItem的持有者类,方便inout/out类型的参数传递 */
public final class TAddSingleTeacherClassItemHolder
{
    /** 构造函数 */
    public TAddSingleTeacherClassItemHolder()
    {
    }

    /**
     * 构造函数
     *
     * @param value 初始化值
     */
    public TAddSingleTeacherClassItemHolder(TAddSingleTeacherClassItem value)
    {
        this.value = value;
    }

    public TAddSingleTeacherClassItem value;
}
