/*
 * Mutable box for one TReqApplyAuthTeacher, held in a replaceable public field.
 */
package com.qt.Apollo;

public final class TReqApplyAuthTeacherHolder {
	public TReqApplyAuthTeacherHolder() {
	}

	public TReqApplyAuthTeacherHolder(TReqApplyAuthTeacher value) {
		this.value = value;
	}

	public TReqApplyAuthTeacher value;
}
