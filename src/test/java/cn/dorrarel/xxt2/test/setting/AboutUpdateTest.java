/*
 * Walks the settings screens with SettingFlow, which logs in, opens settings and owns the walker
 * and the test server. The feedback and version-check tests wait for a numbered server answer with
 * waitAnswered, then settle so the resulting toast is shown. The update tests raise the version in
 * the server's seed and let AppUpdateActivity or UpgradeActivity download the package. They then
 * look for the install intent among walker.external.
 */
package cn.dorrarel.xxt2.test.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import cn.dorrarel.xxt2.activity.login.loginnew.UpgradeActivity;
import cn.dorrarel.xxt2.activity.setting.AboutActivity;
import cn.dorrarel.xxt2.activity.setting.AppUpdateActivity;
import cn.dorrarel.xxt2.activity.setting.FeedBackActivity;
import cn.dorrarel.xxt2.common.Constant;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.SettingCommands;

/**
 * Feedback (FeedBackActivity from AboutActivity), the version check of AboutActivity, and the app
 * update (SettingActivity's check, AppUpdateActivity with FileDownloader / DownloaderThread
 * fetching the package from the server stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUpdateTest {

	private SettingFlow flow;

	@Before
	public void setUp() {
		flow = new SettingFlow();
		flow.logIn(SettingFlow.PARENT, SettingFlow.PARENT_PWD);
		flow.openSettings();
	}

	@After
	public void tearDown() {
		flow.close();
	}

	@Test
	public void feedbackReachesTheServer() {
		flow.walker.click("setting_about");
		assertTrue(flow.walker.current() instanceof AboutActivity);
		flow.walker.click("feed_back");
		assertTrue(flow.walker.current() instanceof FeedBackActivity);
		flow.walker.type("feed_back_et", "希望增加夜间模式");
		// The counter reads 192 once the eight characters have been typed.
		assertEquals("192", flow.text("feed_back_et_num"));
		flow.walker.click("top_bar_right_btn");
		// Waits for answer 21 before looking at the toast. Settling afterwards lets the screen
		// close back to AboutActivity.
		assertTrue(flow.waitAnswered(21, 5000));
		flow.walker.settle(300);
		assertTrue(flow.walker.newToasts().contains("提交反馈成功"));
		assertTrue(flow.walker.current() instanceof AboutActivity);
		// The stored text carries a trailing period that was not typed.
		assertEquals("希望增加夜间模式.", SettingCommands.feedbacks(flow.server.state()).get(0));
	}

	@Test
	public void emptyFeedbackIsNotSent() {
		flow.walker.click("setting_about");
		flow.walker.click("feed_back");
		// Whitespace only counts as empty: a toast appears and no request is sent.
		flow.walker.type("feed_back_et", "   ");
		flow.walker.click("top_bar_right_btn");
		assertTrue(flow.walker.newToasts().contains("请输入反馈内容"));
		assertTrue(SettingCommands.feedbacks(flow.server.state()).isEmpty());
	}

	@Test
	public void aboutSaysWhenTheVersionIsTheLatest() {
		flow.walker.click("setting_about");
		flow.walker.click("update_version");
		// Without seed changes the server's version is not newer, so the check ends with the
		// "latest" toast.
		assertTrue(flow.waitAnswered(20, 5000));
		flow.walker.settle(300);
		assertTrue(flow.walker.newToasts().contains("已经是最新版本"));
	}

	@Test
	public void newerVersionIsDownloadedFromTheServer() throws Exception {
		// Raising the seed's upgrade version to 9.9 makes the check offer an update.
		flow.server.state().seed().getAsJsonObject("upgrade").addProperty("version", "9.9");
		flow.walker.click("setting_update");
		assertTrue(flow.walker.waitFor(AppUpdateActivity.class, 5000));
		assertEquals("9.9版", flow.text("txt_version"));
		assertEquals("立即升级", flow.text("app_txt"));
		flow.walker.click("app_btn");
		// The confirm is clicked only if a dialog is open, so the test passes on either network
		// type.
		if (flow.walker.dialog() != null) {
			// not on WiFi: the app asks first
			flow.walker.click("noti_dialog_ok");
		}
		File apk = new File(Constant.Common.YOUJIAOUPDATE_PATH, "app.apk");
		byte[] served = flow.server.state().files().get("app.apk");
		long end = System.currentTimeMillis() + 8000;
		// Polls until the file exists with the served size or eight seconds pass, settling between
		// checks while the download runs.
		while (System.currentTimeMillis() < end && !(apk.exists() && apk.length() == served.length)) {
			flow.walker.settle(100);
		}
		// Extra settling lets the app check the finished file and send the install intent.
		flow.walker.settle(300);
		assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
		// the package passes the app's own check and goes to the installer
		Intent install = flow.walker.external.get(flow.walker.external.size() - 1);
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Uri.fromFile(apk), install.getData());
	}

	/** A package already downloaded goes to the installer once more at the next tap, and once only. */
	@Test
	public void downloadedPackageGoesToTheInstallerOncePerTap() throws Exception {
		flow.server.state().seed().getAsJsonObject("upgrade").addProperty("version", "9.9");
		flow.walker.click("setting_update");
		assertTrue(flow.walker.waitFor(AppUpdateActivity.class, 5000));
		// Tap 1 downloads and installs. Tap 2 must add exactly one more install, not two.
		for (int tap = 1; tap <= 2; tap++) {
			flow.walker.click("app_btn");
			if (flow.walker.dialog() != null) {
				flow.walker.click("noti_dialog_ok");
			}
			long end = System.currentTimeMillis() + 8000;
			while (System.currentTimeMillis() < end && installs() < tap) {
				flow.walker.settle(100);
			}
			// The extra 1.5 seconds of settling gives any duplicate install time to appear, so the
			// count must equal the tap number exactly.
			flow.walker.settle(1500);
			assertEquals(tap, installs());
		}
	}

	/**
	 * Counts the external intents carrying the package-archive MIME type.
	 */
	private int installs() {
		int n = 0;
		for (Intent started : flow.walker.external) {
			n += "application/vnd.android.package-archive".equals(started.getType()) ? 1 : 0;
		}
		return n;
	}

	/**
	 * A forced newer version that a check has seen is offered when the app starts again; its
	 * download (on mobile data, through DownloadService) goes to the installer.
	 */
	@Test
	public void forcedUpgradeShowsAtTheNextStart() {
		flow.server.state().seed().getAsJsonObject("upgrade").addProperty("version", "9.9");
		// force 1 marks the version as forced, and the check from settings sees it before the
		// relaunch.
		flow.server.state().seed().getAsJsonObject("upgrade").addProperty("force", 1);
		flow.walker.click("setting_update");
		assertTrue(flow.walker.waitFor(AppUpdateActivity.class, 5000));
		// launch restarts the app, which must now show UpgradeActivity.
		flow.walker.launch();
		assertTrue(flow.walker.waitFor(UpgradeActivity.class, 8000));
		flow.walker.click("register_next");
		flow.walker.click("noti_dialog_ok");
		Intent install = new Intent();
		long end = System.currentTimeMillis() + 8000;
		// install starts as an empty Intent whose type is null. Each pass keeps the last external
		// intent with any type, and the loop ends once one is found or eight seconds pass.
		while (System.currentTimeMillis() < end && install.getType() == null) {
			flow.walker.settle(100);
			for (Intent started : flow.walker.external) {
				install = started.getType() != null ? started : install;
			}
		}
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Uri.fromFile(new File(Constant.Common.YOUJIAOUPDATE_PATH, "app.apk")), install.getData());
	}
}
