/*
 * Mutable wrapper whose public value field holds one TZoneLikerObject or null.
 */
package com.qt.Apollo;

public final class TZoneLikerObjectHolder {

	public TZoneLikerObjectHolder() {
	}

	public TZoneLikerObjectHolder(TZoneLikerObject value) {
		this.value = value;
	}

	public TZoneLikerObject value;
}
