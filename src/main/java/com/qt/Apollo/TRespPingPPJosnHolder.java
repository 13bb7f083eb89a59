/*
 * Wraps one TRespPingPPJosn in a public field that stays null until assigned.
 */
package com.qt.Apollo;

/**
 * 获取pingpp charge对象
 */
public final class TRespPingPPJosnHolder {
	public TRespPingPPJosn value;

	public TRespPingPPJosnHolder() {
	}

	public TRespPingPPJosnHolder(TRespPingPPJosn value) {
		this.value = value;
	}
}
