/*
 * Wraps one TRespPullNewGetUserTeachCid in a public field; the empty constructor leaves it null.
 */
package com.qt.Apollo;

public final class TRespPullNewGetUserTeachCidHolder {
	public TRespPullNewGetUserTeachCid value;

	public TRespPullNewGetUserTeachCidHolder() {
	}

	public TRespPullNewGetUserTeachCidHolder(
			TRespPullNewGetUserTeachCid value) {
		this.value = value;
	}
}
