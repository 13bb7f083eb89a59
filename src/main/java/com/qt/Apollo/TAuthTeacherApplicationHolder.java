/*
 * Mutable box: a callee sets value to hand back a TAuthTeacherApplication.
 */
package com.qt.Apollo;

public final class TAuthTeacherApplicationHolder  {

	public TAuthTeacherApplication value;

	public TAuthTeacherApplicationHolder() {
	}

	public TAuthTeacherApplicationHolder(TAuthTeacherApplication value) {
		this.value = value;
	}
}
