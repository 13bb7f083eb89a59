/*
 * Opens WebViewActivity on the activity page URL that Constant.Share builds for the logged-in
 * user. It then plays the page's part by calling the "PayHelper" JavaScript interface
 * reflectively. Answers back to the page show up as javascript: URLs, so each test reads them from
 * the shadow WebView's last loaded URL. The pay test also checks the charge recorded by the test
 * server.
 */
package cn.dorrarel.xxt2.test.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.webview.WebViewActivity;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.utils.StringUtil;

import com.pingplusplus.android.PaymentActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import stubs.server.State;

/**
 * Web pages: the activity page the app builds on the server address loads in WebViewActivity, and
 * the page's JavaScript calls (token, alert, pay) reach the app and answer back into the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

	private OthersTestSupport t;
	private State.User parent;

	@Before
	public void setUp() {
		t = new OthersTestSupport();
		parent = t.logIn("13800000001");
	}

	@After
	public void tearDown() {
		t.close();
	}

	/** As ActivsDetialActivity opens the graphic details of an activity. */
	private WebView openActivityPage() {
		Intent intent = new Intent();
		intent.putExtra("Name", "");
		// The URL is built from the activity id and the user's uid, so the page is requested from
		// the test server.
		intent.putExtra("Value", Constant.Share.getActivityUrl(60001, parent.uid));
		intent.putExtra("type", 1);
		WebViewActivity screen = (WebViewActivity) t.open(WebViewActivity.class, intent);
		return (WebView) screen.findViewById(R.id.doings_Webview);
	}

	/**
	 * Fetches the page over plain HTTP outside the WebView, asserting status 200 before reading.
	 * The body is decoded as UTF-8 so the Chinese marker text can be matched.
	 */
	private static String fetch(String url) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, c.getResponseCode());
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void activityPageFromTheServerLoads() throws Exception {
		WebView web = openActivityPage();
		String url = shadowOf(web).getLastLoadedUrl();
		// The URL must start with the test server's host and port, which shows that the app builds
		// it on the configured server address.
		assertTrue(url, url.startsWith("http://" + t.server.host() + ":" + t.server.port() + "/web/activity?id=60001"));
		assertTrue(fetch(url).contains("活动详情"));
	}

	@Test
	public void pageScriptGetsTheTokenAndShowsAlerts() throws Exception {
		WebView web = openActivityPage();
		// The bridge's class is not referenced here, so its methods are looked up by name and
		// invoked reflectively, as the page script would call them.
		Object bridge = shadowOf(web).getJavascriptInterface("PayHelper");
		assertNotNull(bridge);
		bridge.getClass().getMethod("getToken").invoke(bridge);
		t.walker.idle();
		// The expected token is the uid followed by the session token, passed through
		// StringUtil.getMd5PasNoCK.
		String token = StringUtil.getMd5PasNoCK(parent.uid + parent.token);
		assertEquals("javascript:tokencallback('" + token + "')", shadowOf(web).getLastLoadedUrl());

		bridge.getClass().getMethod("alert", String.class).invoke(bridge, "报名成功");
		t.walker.idle();
		assertTrue(t.walker.newToasts().contains("报名成功"));
	}

	@Test
	public void payFromThePageCreatesAChargeAndReportsTheOutcome() throws Exception {
		WebView web = openActivityPage();
		Object bridge = shadowOf(web).getJavascriptInterface("PayHelper");
		// The payment result is set before pay is called, so the payment screen that the bridge
		// starts finishes with "success".
		PaymentActivity.setNextResultForTest("success");
		// getMethod needs the exact parameter types, including the primitive long and short, or it
		// throws NoSuchMethodException.
		bridge.getClass().getMethod("pay", long.class, String.class, String.class, String.class, String.class,
				short.class, String.class).invoke(bridge, 2500L, "alipay", "cny", "科技馆研学", "门票", (short) 1, "o-1");
		// The bridge loads callBack('true') into the page once the charge is created and the
		// payment reports success.
		t.waitFor(() -> "javascript:callBack('true')".equals(shadowOf(web).getLastLoadedUrl()));
		// A single recorded charge shows that the pay call reached the test server exactly once.
		List<?> charges = t.server.state().bag("pay.charges", java.util.ArrayList::new);
		assertEquals(1, charges.size());
	}
}
