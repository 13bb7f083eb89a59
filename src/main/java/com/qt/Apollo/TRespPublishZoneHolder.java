/*
 * Holds one post-publishing response in a public field, null until set.
 */
package com.qt.Apollo;

/**
 * publishZone
 */
public final class TRespPublishZoneHolder {
	public TRespPublishZone value;

	public TRespPublishZoneHolder() {
	}

	public TRespPublishZoneHolder(TRespPublishZone value) {
		this.value = value;
	}
}
