/*
 * Stand-in for the Umeng social share SDK, which no registry serves: an image to share, from a
 * drawable resource or a URL.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

	private final int resId;
	private final String url;

	public UMImage(Context context, int resId) {
		this.resId = resId;
		this.url = null;
	}

	public UMImage(Context context, String url) {
		this.resId = 0;
		this.url = url;
	}

	public int getResId() {
		return resId;
	}

	public String toUrl() {
		return url;
	}
}
