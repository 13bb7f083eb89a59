/*
 * Posts a title, text, target link and image to WeChat, WeChat Moments or QQ through the Umeng
 * social service, and checks whether those clients are installed. Each public share method only
 * picks the platform and forwards to share, which fills in the service and posts with the caller's
 * listener. The install checks are separate from sharing, so callers test them before sharing if
 * they need to.
 */
package cn.dorrarel.xxt2.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMImage;

/**
 * 分享到微信、朋友圈、QQ（友盟分享）。
 */
public class ShareUtil {

	/**
	 * Key passed to UMServiceFactory to obtain the social service used by every share.
	 */
	private static final String DESCRIPTOR = "com.umeng.share";

	public static boolean isWeChatClientInstalled(Context context) {
		return isInstalled(context, "com.tencent.mm");
	}

	public static boolean isQQClientInstalled(Context context) {
		return isInstalled(context, "com.tencent.mobileqq");
	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package that isn't installed, so the
	 * exception alone decides the result.
	 */
	private static boolean isInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void toWeChat(Activity activity, String title, String content, String url,
			UMImage image, SnsPostListener listener) {
		share(activity, SHARE_MEDIA.WEIXIN, title, content, url, image, listener);
	}

	public static void toWeChatCircle(Activity activity, String title, String content, String url,
			UMImage image, SnsPostListener listener) {
		share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, title, content, url, image, listener);
	}

	public static void toQQ(Activity activity, String title, String content, String url,
			UMImage image, SnsPostListener listener) {
		share(activity, SHARE_MEDIA.QQ, title, content, url, image, listener);
	}

	private static void share(Activity activity, SHARE_MEDIA platform, String title,
			String content, String url, UMImage image, SnsPostListener listener) {
		// All four setters run before postShare so the post carries this call's title, content,
		// link and image.
		UMSocialService controller = UMServiceFactory.getUMSocialService(DESCRIPTOR);
		controller.setShareTitle(title);
		controller.setShareContent(content);
		controller.setTargetUrl(url);
		controller.setShareImage(image);
		controller.postShare(activity, platform, listener);
	}
}
