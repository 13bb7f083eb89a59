/*
 * Mutable box whose public value carries a TRespGetClassGrade between caller and callee.
 */
package com.qt.Apollo;

public final class TRespGetClassGradeHolder {
	public TRespGetClassGrade value;

	public TRespGetClassGradeHolder() {
	}

	public TRespGetClassGradeHolder(TRespGetClassGrade value) {
		this.value = value;
	}
}
