/*
 * Wraps one like response in a public, reassignable field that stays null until set.
 */
package com.qt.Apollo;

/**
 * 点赞回包
 */
public final class TRespPersonHomePageLikeHolder {
	public TRespPersonHomePageLike value;

	public TRespPersonHomePageLikeHolder() {
	}

	public TRespPersonHomePageLikeHolder(TRespPersonHomePageLike value) {
		this.value = value;
	}
}
