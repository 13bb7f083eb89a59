/*
 * Drives the settings screens as a logged-in parent through SettingFlow. The tests check that each
 * entry opens its screen, that the two message switches are stored under keys ending in the
 * selected identity id, and that log out clears the session only when it is confirmed. Each test
 * starts from a fresh log-in with settings already open, and the flow is closed after it.
 */
package cn.dorrarel.xxt2.test.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import cn.dorrarel.xxt2.activity.login.LoginActivity;
import cn.dorrarel.xxt2.activity.setting.AboutActivity;
import cn.dorrarel.xxt2.activity.setting.ModifyPasswordActivity;
import cn.dorrarel.xxt2.activity.setting.MsgSettingActivity;
import cn.dorrarel.xxt2.activity.setting.ReBindPhoneActivity;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings (SettingActivity, MsgSettingActivity), opened from the "me" tab: its entries, the
 * message switches kept per identity, and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * One SettingFlow per test; its walker holds the activity stack that the assertions read.
	 */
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
	public void entriesOpenTheirScreens() {
		// The bind-phone entry shows the number the parent logged in with.
		assertEquals(SettingFlow.PARENT, flow.text("setting_bind_phone_tv"));
		flow.walker.click("setting_password");
		assertTrue(flow.walker.current() instanceof ModifyPasswordActivity);
		// back() closes the sub-screen so that the next click finds the settings entry again.
		flow.walker.back();
		flow.walker.click("setting_bind_phone");
		assertTrue(flow.walker.current() instanceof ReBindPhoneActivity);
		flow.walker.back();
		flow.walker.click("setting_about");
		assertTrue(flow.walker.current() instanceof AboutActivity);
	}

	@Test
	public void messageSwitchesAreKeptForTheIdentity() {
		flow.walker.click("setting_msg");
		assertTrue(flow.walker.current() instanceof MsgSettingActivity);
		CheckBox shake = (CheckBox) flow.walker.find("checkBox3");
		CheckBox voice = (CheckBox) flow.walker.find("voiceCb");
		// Defaults on a fresh identity: shake on, voice off.
		assertTrue(shake.isChecked());
		assertFalse(voice.isChecked());
		flow.walker.click("checkBox3");
		flow.walker.click("voiceCb");
		// The switches live in NoClearPreHelper, while the identity id that ends their keys comes
		// from PreferencesHelper.
		NoClearPreHelper settings = new NoClearPreHelper(flow.walker.app());
		String id = new PreferencesHelper(flow.walker.app()).getString("select_identityId", "");
		// Each default passed is the opposite of the expected value, so an assertion passes only
		// if a value was really stored.
		assertFalse(settings.getBoolean("set_notice_shake_" + id, true));
		assertTrue(settings.getBoolean("setting_voice_" + id, false));
		// Reopening the screen must show the stored state, not the default.
		flow.walker.back();
		flow.walker.click("setting_msg");
		assertFalse(((CheckBox) flow.walker.find("checkBox3")).isChecked());
	}

	@Test
	public void logOutReturnsToLoginAndForgetsTheSession() {
		flow.walker.click("setting_logout");
		// Log out asks first, and noti_dialog_ok confirms.
		flow.walker.click("noti_dialog_ok");
		assertTrue(flow.walker.waitFor(LoginActivity.class, 3000));
		assertEquals("", new PreferencesHelper(flow.walker.app()).getString("sessioncode", ""));
		// LoginActivity is started with isLogout set to true.
		assertTrue(flow.walker.current().getIntent().getBooleanExtra("isLogout", false));
	}

	@Test
	public void cancelledLogOutKeepsTheSession() {
		flow.walker.click("setting_logout");
		flow.walker.click("noti_dialog_cancel");
		// Gives queued work time to run before checking that nothing moved on to log-in.
		flow.walker.settle(200);
		assertFalse(flow.walker.current() instanceof LoginActivity);
		assertFalse("".equals(new PreferencesHelper(flow.walker.app()).getString("sessioncode", "")));
	}
}
