/*
 * A mutable box holding one TRespBatchImportClassStudentGuardian in a public field; the
 * no-argument constructor leaves it null.
 */
package com.qt.Apollo;

/**
 * 批量导入学生数据
 */


public final class TRespBatchImportClassStudentGuardianHolder
{
	public TRespBatchImportClassStudentGuardianHolder()
	{
	}

	public TRespBatchImportClassStudentGuardianHolder( TRespBatchImportClassStudentGuardian value)
	{
		this.value = value;
	}

	public TRespBatchImportClassStudentGuardian value;
}
