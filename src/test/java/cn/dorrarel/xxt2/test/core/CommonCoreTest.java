/*
 * Tests the shared basics every screen relies on: how two preference helpers split identity and
 * session values, how the App's current server address rewrites Constant's URLs, and that DES and
 * MD5 give repeatable output. Each test takes the Robolectric application, so App state and stored
 * preferences are set up right in the test before the assertions read them.
 */
package cn.dorrarel.xxt2.test.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.utils.DESUtil;
import cn.dorrarel.xxt2.utils.MD5Util;

/**
 * core-common: the preference helpers, the server address behind Constant's URLs, DES and MD5.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonCoreTest {

	/** Log-in stores the identity through NoClearPreHelper; every screen reads it through PreferencesHelper. */
	@Test
	public void identityWrittenAtLoginIsReadByScreensAndLogoutKeepsNoClearValues() {
		Context context = RuntimeEnvironment.getApplication();
		// The identity is written only through NoClearPreHelper, so the next two assertions need
		// PreferencesHelper to see that same key, including through its getId shortcut.
		new NoClearPreHelper(context).setString("select_identityId", "1001");
		PreferencesHelper helper = new PreferencesHelper(context);
		helper.setString("sessioncode", "token");
		assertEquals("1001", helper.getString("select_identityId", ""));
		assertEquals("1001", helper.getId());

		// SetIpActivity keeps the port as text; screens read it as a number before log-in stores one.
		new NoClearPreHelper(context).setString("apollo_tcp_port", "18100");
		// The port is stored as text, so reading it as an int gives back the supplied default
		// rather than the stored number; screens that read the port before log-in see the default.
		assertEquals(8325, helper.getInt("apollo_tcp_port", 8325));

		// clear wipes the session token held by PreferencesHelper, but the identity written
		// through NoClearPreHelper must survive it.
		helper.clear();
		assertEquals(null, helper.getString("sessioncode", null));
		assertEquals("1001", new NoClearPreHelper(context).getString("select_identityId", ""));
	}

	/** SetIpActivity's setting is what App starts with; setCurrentIp/Port move every URL. */
	@Test
	public void urlsFollowTheServerAddressAppHolds() {
		App app = (App) RuntimeEnvironment.getApplication();
		app.setCurrentIp("127.0.0.1");
		app.setCurrentPort("18100");
		// The URLs are built from the App's current ip and port, so they change with setCurrentIp
		// and setCurrentPort and no restart is needed.
		assertEquals("http://127.0.0.1:18100/receive", Constant.getApolloUrl());
		// Only the scheme, host and port prefix is checked here; the path of the file URL is not
		// pinned.
		assertTrue(Constant.HOST_FILE_URL.startsWith("http://127.0.0.1:18100/"));
		// toServerUrl keeps the path and query of the URL it is given and swaps in the App's host
		// and port, whatever host the literal names.
		assertEquals("http://127.0.0.1:18100/httpproxy?a=1",
				Constant.toServerUrl("http://proxy.example:80/httpproxy?a=1"));

		new NoClearPreHelper(app).setString("apollo_tcp_ip", "127.0.0.2");
		new NoClearPreHelper(app).setString("apollo_tcp_port", "18200");
		// Running onCreate again makes App reload the ip and port saved through NoClearPreHelper,
		// which replace the values set above.
		app.onCreate();
		assertEquals("127.0.0.2", app.getCurrentIp());
		assertEquals("http://127.0.0.2:18200/thrift", Constant.getThriftUrl());
	}

	@Test
	public void desAndMd5AreStable() {
		// Two separate DESUtil instances must give the same cipher text for the same input, so the
		// output carries no random part; a one-digit change must change the result.
		assertEquals(new DESUtil().getDES("13800000000"), new DESUtil().getDES("13800000000"));
		assertNotEquals(new DESUtil().getDES("13800000000"), new DESUtil().getDES("13800000001"));
		// The expected value is a fixed 32-character lowercase hex string, so MD5Util must return
		// lowercase hex of that length.
		assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Util.getMD5("123456"));
	}
}
