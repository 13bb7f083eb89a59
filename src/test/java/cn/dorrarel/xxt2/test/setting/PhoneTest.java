/*
 * Covers binding a different phone number, starting from settings. setUp walks from the settings
 * entry through the current-number screen to the screen that asks for a code. askCode types a
 * number and requests a code. The tests then read that code from the server's state and type it,
 * type a wrong one, or use a number that belongs to another account. Results are checked both on
 * the server's user record and in the app's preferences and screens.
 */
package cn.dorrarel.xxt2.test.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.dorrarel.xxt2.activity.setting.BindPhoneActivity;
import cn.dorrarel.xxt2.activity.setting.BindThirdAccountActivity;
import cn.dorrarel.xxt2.activity.setting.ReBindPhoneActivity;
import cn.dorrarel.xxt2.activity.setting.VerifyForBindPhoneActivity;
import cn.dorrarel.xxt2.dao.PreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Binding another phone (settings: ReBindPhoneActivity, VerifyForBindPhoneActivity,
 * BindPhoneActivity) with the verify code the server stand-in sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest {

	/**
	 * Unlike the teacher's number, this one goes straight to the code screen with no dialog.
	 */
	private static final String NEW_PHONE = "13900000077";
	private SettingFlow flow;

	@Before
	public void setUp() {
		flow = new SettingFlow();
		flow.logIn(SettingFlow.PARENT, SettingFlow.PARENT_PWD);
		flow.openSettings();
		flow.walker.click("setting_bind_phone");
		assertTrue(flow.walker.current() instanceof ReBindPhoneActivity);
		assertEquals("当前绑定的手机号：" + SettingFlow.PARENT, flow.text("rebind_phone"));
		flow.walker.click("rebind_change");
		assertTrue(flow.walker.current() instanceof VerifyForBindPhoneActivity);
	}

	@After
	public void tearDown() {
		flow.close();
	}

	/**
	 * The wait's result is ignored, because the screen the app moves to next differs from test to
	 * test.
	 */
	private void askCode(String phone) {
		flow.walker.type("phone_number_et", phone);
		flow.walker.click("register_next");
		flow.waitAnswered(24, 5000);
		flow.walker.settle(300);
	}

	@Test
	public void newPhoneIsBoundWithTheCodeSent() {
		askCode(NEW_PHONE);
		assertTrue(flow.walker.current() instanceof BindPhoneActivity);
		// When rebinding, the code screen shows no password field.
		assertEquals(View.GONE, flow.walker.find("password_layout").getVisibility());
		// The code is read from the server state, where the server recorded the code it sent.
		String code = flow.server.state().lastVerifyCode(NEW_PHONE);
		assertNotNull(code);
		flow.walker.type("verify_number", code);
		flow.walker.click("register_next");
		assertTrue(flow.walker.waitFor(BindThirdAccountActivity.class, 5000));
		assertEquals(NEW_PHONE, flow.server.state().userById("10001").mobile);
		// The new number is saved both on the server and in the app's preferences under "Mobile".
		assertEquals(NEW_PHONE, new PreferencesHelper(flow.walker.app()).getString("Mobile", ""));
		flow.walker.click("bind_done");
		assertTrue(flow.walker.describe(), flow.walker.current() instanceof cn.dorrarel.xxt2.activity.setting.SettingActivity);
		assertEquals(NEW_PHONE, flow.text("setting_bind_phone_tv"));
	}

	@Test
	public void wrongCodeIsRefused() {
		askCode(NEW_PHONE);
		String code = flow.server.state().lastVerifyCode(NEW_PHONE);
		// Types whichever of two fixed codes differs from the one sent, so the code is always
		// wrong.
		flow.walker.type("verify_number", code.equals("000000") ? "111111" : "000000");
		flow.walker.click("register_next");
		flow.waitAnswered(321, 5000);
		flow.walker.settle(300);
		assertTrue(flow.walker.current() instanceof BindPhoneActivity);
		// The account keeps the parent's number.
		assertEquals(SettingFlow.PARENT, flow.server.state().userById("10001").mobile);
		assertTrue(flow.walker.describe(), flow.walker.describe().contains("验证码错误"));
	}

	@Test
	public void numberOfAnotherAccountAsksBeforeGoingOn() {
		askCode(SettingFlow.TEACHER);
		assertTrue(flow.walker.current() instanceof VerifyForBindPhoneActivity);
		// The teacher's number belongs to another account, so the app asks before going on (继续绑定)
		// and stays on this screen until OK is pressed.
		assertTrue(flow.walker.describe(), flow.walker.describe().contains("继续绑定"));
		flow.walker.click("noti_dialog_ok");
		flow.walker.settle(800);
		assertTrue(flow.walker.describe(), flow.walker.current() instanceof BindPhoneActivity);
		assertNotNull(flow.server.state().lastVerifyCode(SettingFlow.TEACHER));
	}
}
