/*
 * Mutable box whose value holds one TRespGetLikeUsers, or null.
 */
package com.qt.Apollo;

public final class TRespGetLikeUsersHolder {
	public TRespGetLikeUsers value;

	public TRespGetLikeUsersHolder() {
	}

	public TRespGetLikeUsersHolder(TRespGetLikeUsers value) {
		this.value = value;
	}
}
