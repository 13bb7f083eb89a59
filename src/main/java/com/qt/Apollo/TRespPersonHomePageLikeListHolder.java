/*
 * Wraps one like-list response in a public field that stays null until assigned.
 */
package com.qt.Apollo;

/**
 * 点赞回包
 */
public final class TRespPersonHomePageLikeListHolder {
	public TRespPersonHomePageLikeList value;

	public TRespPersonHomePageLikeListHolder() {
	}

	public TRespPersonHomePageLikeListHolder(TRespPersonHomePageLikeList value) {
		this.value = value;
	}
}
