/*
 * Wraps one personal-space response in a public, reassignable field that stays null until set.
 */
package com.qt.Apollo;

/**
 * 个人空间回包
 */
public final class TRespPersonHomePageHolder {
	public TRespPersonHomePage value;

	public TRespPersonHomePageHolder() {
	}

	public TRespPersonHomePageHolder(TRespPersonHomePage value) {
		this.value = value;
	}
}
