/*
 * Checks the password change screen against the server. setUp logs the parent in, opens settings
 * by intent and goes to the change screen, so every test starts there. change() fills the three
 * fields and presses done. Each test then checks the outcome: a toast, the screen that is current,
 * whether command 320 got an answer, or the hash the server keeps.
 */
package cn.dorrarel.xxt2.test.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.dorrarel.xxt2.activity.login.LoginActivity;
import cn.dorrarel.xxt2.activity.setting.ModifyPasswordActivity;
import cn.dorrarel.xxt2.activity.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

/**
 * Changing the password (ModifyPasswordActivity from settings): the server checks the old one,
 * and the new one is what the next log-in takes.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

	private SettingFlow flow;

	@Before
	public void setUp() {
		flow = new SettingFlow();
		// Logs in without building the main screen, so settings is opened directly by its intent.
		flow.logIn(SettingFlow.PARENT, SettingFlow.PARENT_PWD);
		flow.openSettings();
		flow.walker.click("setting_password");
		assertTrue(flow.walker.current() instanceof ModifyPasswordActivity);
	}

	@After
	public void tearDown() {
		flow.close();
	}

	/**
	 * The caller checks the outcome through toasts, screens or server answers; this helper only
	 * settles briefly after pressing done.
	 */
	private void change(String oldPwd, String newPwd, String again) {
		// typing focuses each field, as a tap into it does; the screen hides the keyboard of the focused view
		flow.walker.type("old_password_et", oldPwd);
		flow.walker.type("modify_password_et", newPwd);
		flow.walker.type("modify_password_et_l", again);
		flow.walker.click("modify_password_done");
		flow.walker.settle(300);
	}

	@Test
	public void newPasswordIsTheOneTheNextLogInTakes() {
		change(SettingFlow.PARENT_PWD, "newpass9", "newpass9");
		assertTrue(flow.walker.waitFor(SettingActivity.class, 5000));
		assertTrue(flow.walker.newToasts().contains("修改密码成功"));
		flow.walker.click("setting_logout");
		flow.walker.click("noti_dialog_ok");
		assertTrue(flow.walker.waitFor(LoginActivity.class, 3000));
		// The old password must now fail, because the server holds the new one.
		flow.logInHere(SettingFlow.PARENT, SettingFlow.PARENT_PWD);
		flow.walker.settle(1000);
		assertTrue(flow.walker.newToasts().contains("密码错误"));
		// the log-in dialog stays open with the number: type the new password again
		flow.walker.type("pw_etx", "newpass9");
		flow.walker.click("left_btn");
		assertTrue(flow.walker.describe(), flow.waitMainStarted(8000));
	}

	@Test
	public void wrongOldPasswordIsRefusedByTheServer() {
		change("guess123", "newpass9", "newpass9");
		assertTrue(flow.waitAnswered(320, 5000));
		flow.walker.settle(300);
		assertTrue(flow.walker.newToasts().contains("原密码错误"));
		assertTrue(flow.walker.current() instanceof ModifyPasswordActivity);
		// The server keeps a hash, so the stored value is compared with State.hash of the
		// unchanged password.
		assertEquals(State.hash(SettingFlow.PARENT_PWD), flow.server.state().userById("10001").password);
	}

	@Test
	public void mismatchedNewPasswordsAreNotSent() {
		change(SettingFlow.PARENT_PWD, "newpass9", "newpass8");
		assertTrue(flow.walker.newToasts().contains("两次输入的新密码不一致"));
		// The second case: the new password equals the old one.
		change(SettingFlow.PARENT_PWD, SettingFlow.PARENT_PWD, SettingFlow.PARENT_PWD);
		assertTrue(flow.walker.newToasts().contains("新密码不能和原密码相同"));
		// Neither case may reach the server: no answer to 320 may appear within 300 ms. Because
		// this flow never waited on 320 before, any answer at all would count.
		assertFalse(flow.waitAnswered(320, 300));
	}
}
