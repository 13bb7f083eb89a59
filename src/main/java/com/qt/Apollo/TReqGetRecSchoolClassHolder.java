/*
 * Mutable box holding one TReqGetRecSchoolClass in its public value field, null until set.
 */
package com.qt.Apollo;

public final class TReqGetRecSchoolClassHolder {

	public TReqGetRecSchoolClassHolder() {
	}

	public TReqGetRecSchoolClassHolder(TReqGetRecSchoolClass value) {
		this.value = value;
	}

	public TReqGetRecSchoolClass value;	
}
