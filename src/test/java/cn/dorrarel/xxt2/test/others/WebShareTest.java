/*
 * Opens WebViewShareActivity on the share URL for the logged-in user in setUp, and keeps the
 * page's "PayHelper" interface, which the tests call reflectively in place of the page script.
 * Share actions are checked through the dialog the bridge shows, through toasts and through the
 * clipboard. The user check is read from the javascript: URL that the bridge loads back into the
 * WebView.
 */
package cn.dorrarel.xxt2.test.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.webview.WebViewShareActivity;
import cn.dorrarel.xxt2.common.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import stubs.server.State;

/**
 * The share page: its script asks to share, the share panel copies the link (WeChat is not on this
 * device), and the page's user check answers 0 for another user.
 */
@RunWith(RobolectricTestRunner.class)
public class WebShareTest {

	private OthersTestSupport t;
	private State.User parent;
	private WebView web;
	private Object bridge;

	@Before
	public void setUp() {
		t = new OthersTestSupport();
		parent = t.logIn("13800000001");
		Intent intent = new Intent().putExtra("Name", "活动分享")
				.putExtra("Value", Constant.Share.getShareActivityUrl(60001, parent.uid));
		WebViewShareActivity screen = (WebViewShareActivity) t.open(WebViewShareActivity.class, intent);
		web = (WebView) screen.findViewById(R.id.doings_Webview);
		// The interface object is fetched once here. Both tests reach its methods through
		// reflection, since its class is not imported.
		bridge = shadowOf(web).getJavascriptInterface("PayHelper");
	}

	@After
	public void tearDown() {
		t.close();
	}

	@Test
	public void pageShareCopiesTheLinkAndNeedsWeChatForWeChat() throws Exception {
		// a phone without WeChat
		shadowOf(t.walker.app().getPackageManager()).removePackage("com.tencent.mm");
		// The loaded page must be the share variant of the activity page.
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("/web/activity/share?id=60001"));
		String link = Constant.Share.getShareActivityUrl(60001, parent.uid);
		// share is called with four strings, the last one empty, just as the page script would
		// call it.
		bridge.getClass().getMethod("share", String.class, String.class, String.class, String.class)
				.invoke(bridge, link, "科技馆研学", "带孩子参观科技馆", "");
		t.walker.idle();
		// The panel is the latest dialog, opened by the share call once the looper is idled.
		Dialog panel = ShadowDialog.getLatestDialog();
		panel.findViewById(R.id.img_wechat).performClick();
		assertTrue(t.walker.newToasts().contains("微信未安装"));
		panel.findViewById(R.id.img_link).performClick();
		assertTrue(t.walker.newToasts().contains("链接已复制"));
		ClipboardManager clipboard = (ClipboardManager) t.walker.app().getSystemService(Context.CLIPBOARD_SERVICE);
		// Copying appends "&source=0&clienttype=2" to the shared link, so the clipboard holds the
		// link with that suffix.
		assertEquals(link + "&source=0&clienttype=2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void userCheckAnswersZeroForAnotherUser() throws Exception {
		// "99999" is not the logged-in user's uid, so the check answers '0' through CallResult.
		bridge.getClass().getMethod("callEx", String.class).invoke(bridge, "99999");
		t.walker.idle();
		assertEquals("javascript:CallResult('0')", shadowOf(web).getLastLoadedUrl());
	}
}
