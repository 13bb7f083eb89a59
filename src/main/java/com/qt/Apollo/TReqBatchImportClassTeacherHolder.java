/*
 * Wraps one mutable TReqBatchImportClassTeacher reference so a callee can set value and the caller
 * can read it back.
 */
package com.qt.Apollo;

public final class TReqBatchImportClassTeacherHolder {
	public TReqBatchImportClassTeacher value;

	public TReqBatchImportClassTeacherHolder() {
	}

	public TReqBatchImportClassTeacherHolder(
			TReqBatchImportClassTeacher value) {
		this.value = value;
	}
}
