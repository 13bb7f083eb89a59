/*
 * Stand-in for the Umeng social share SDK, which no registry serves: the share result listener.
 */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {

	public interface SnsPostListener {
		void onStart();

		/** eCode 200 = shared */
		void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity);
	}
}
