/*
 * Mutable box around one TRespGetEmergencySchoolClassTeacher; the no-argument constructor leaves
 * value null, the other stores the given reference.
 */
package com.qt.Apollo;

public final class TRespGetEmergencySchoolClassTeacherHolder {
	public TRespGetEmergencySchoolClassTeacher value;

	public TRespGetEmergencySchoolClassTeacherHolder() {
	}

	public TRespGetEmergencySchoolClassTeacherHolder(
			TRespGetEmergencySchoolClassTeacher value) {
		this.value = value;
	}
}
