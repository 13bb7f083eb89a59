/*
 * Boxes a single TReqModifySchoolTeacherAuthority reference in a public field that callers read
 * and replace directly.
 */
package com.qt.Apollo;

public final class TReqModifySchoolTeacherAuthorityHolder {
	public TReqModifySchoolTeacherAuthorityHolder() {
	}

	public TReqModifySchoolTeacherAuthorityHolder(TReqModifySchoolTeacherAuthority value) {
		this.value = value;
	}

	public TReqModifySchoolTeacherAuthority value;
}
