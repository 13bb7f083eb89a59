/*
 * Stand-in for the Umeng social share SDK, which no registry serves: holds the share content and
 * "posts" it. There is no share client here, so a post only records what was shared (see
 * getLastShared) and reports it done to the listener.
 */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMImage;

public class UMSocialService {

	private final String descriptor;
	private String title;
	private String content;
	private String targetUrl;
	private UMImage image;
	private static String lastShared;

	UMSocialService(String descriptor) {
		this.descriptor = descriptor;
	}

	public void setShareContent(String content) {
		this.content = content;
	}

	public void setShareTitle(String title) {
		this.title = title;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setShareImage(UMImage image) {
		this.image = image;
	}

	public void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
		lastShared = platform + "|" + title + "|" + content + "|" + targetUrl;
		// Calls the listener at once on the caller's thread with code 200; the real SDK opens the
		// chosen client and reports later.
		if (listener != null) {
			listener.onStart();
			listener.onComplete(platform, 200, new SocializeEntity(descriptor));
		}
	}

	/** What the last postShare sent: platform|title|content|url */
	public static String getLastShared() {
		return lastShared;
	}
}
