/*
 * Mutable box holding one TReqGetUserBitStatus in its public value field, null until set.
 */
package com.qt.Apollo;

public final class TReqGetUserBitStatusHolder {

	public TReqGetUserBitStatusHolder() {
	}

	public TReqGetUserBitStatusHolder(TReqGetUserBitStatus value) {
		this.value = value;
	}

	public TReqGetUserBitStatus value;	
}
