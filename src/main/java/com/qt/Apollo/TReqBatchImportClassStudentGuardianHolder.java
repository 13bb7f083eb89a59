/*
 * Wraps one TReqBatchImportClassStudentGuardian reference in a public field, null after the
 * no-argument constructor.
 */
package com.qt.Apollo;

public final class TReqBatchImportClassStudentGuardianHolder
{
	public TReqBatchImportClassStudentGuardianHolder()
	{
	}
	public TReqBatchImportClassStudentGuardianHolder(TReqBatchImportClassStudentGuardian value)
	{
		this.value = value;
	}
	public TReqBatchImportClassStudentGuardian value;
}
