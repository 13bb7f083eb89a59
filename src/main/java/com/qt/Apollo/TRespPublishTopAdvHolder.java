/*
 * Holds one pinned-advert response in a public field that stays null until set.
 */
package com.qt.Apollo;

/**
 * publishTopAdv
 */
public final class TRespPublishTopAdvHolder {
	public TRespPublishTopAdv value;

	public TRespPublishTopAdvHolder() {
	}

	public TRespPublishTopAdvHolder(TRespPublishTopAdv value) {
		this.value = value;
	}
}
