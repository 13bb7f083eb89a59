/*
 * A mutable box holding one TRespBatchImportClassTeacher in a public field, null until set.
 */
package com.qt.Apollo;

/**
 * 批量导入老师数据
 */


public final class TRespBatchImportClassTeacherHolder
{
	public TRespBatchImportClassTeacherHolder()
	{
	}

	public TRespBatchImportClassTeacherHolder( TRespBatchImportClassTeacher value)
	{
		this.value = value;
	}

	public TRespBatchImportClassTeacher value;
}
