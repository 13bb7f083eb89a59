/*
 * Checks the profile editing screens, each reached from the profile opened through the parent's
 * own home page. setUp keeps the server's user record for 10001 and drains the toasts from log-in.
 * Each test opens one row and enters a value. It then checks both the field on that record and the
 * text the profile shows. The tests that expect a refusal check that no answer to the command
 * appeared within 300 ms and that the field kept its seeded value.
 */
package cn.dorrarel.xxt2.test.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.dorrarel.xxt2.activity.setting.ModifyBBNumActivity;
import cn.dorrarel.xxt2.activity.setting.ModifyNameActivity;
import cn.dorrarel.xxt2.activity.setting.ModifySexActivity;
import cn.dorrarel.xxt2.activity.setting.ModifySignatureActivity;
import cn.dorrarel.xxt2.activity.setting.ModifyTagActivity;
import cn.dorrarel.xxt2.activity.setting.PersonInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.SettingCommands;
import stubs.server.State;

/**
 * The profile (PersonInfoActivity and the Modify* screens), reached as the app reaches it: own
 * home page, "编辑". Each change goes to the server and shows on the profile after.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	private SettingFlow flow;
	/**
	 * Tests read this record's fields after a change to see what reached the server.
	 */
	private State.User parent;

	@Before
	public void setUp() {
		flow = new SettingFlow();
		parent = flow.server.state().userById("10001");
		flow.logIn(SettingFlow.PARENT, SettingFlow.PARENT_PWD);
		flow.openHomePage("10001");
		// btn_right on one's own home page opens the profile.
		flow.walker.click("btn_right");
		assertTrue(flow.walker.describe(), flow.walker.current() instanceof PersonInfoActivity);
		// Called only for its effect, so later newToasts() calls hold only the test's own toasts.
		flow.walker.newToasts();
	}

	@After
	public void tearDown() {
		flow.close();
	}

	@Test
	public void newNameIsSentAndShown() {
		flow.walker.click("me_name_layout");
		assertTrue(flow.walker.current() instanceof ModifyNameActivity);
		flow.walker.type("me_modify_name", "王大明");
		flow.walker.click("top_bar_right_btn");
		assertTrue(flow.walker.waitFor(PersonInfoActivity.class, 5000));
		assertEquals("王大明", parent.name);
		assertEquals("王大明", flow.text("me_name"));
	}

	@Test
	public void emptyNameGetsTheAppsMessageAndIsNotSent() {
		flow.walker.click("me_name_layout");
		// A name made only of spaces counts as no name.
		flow.walker.type("me_modify_name", "  ");
		flow.walker.click("top_bar_right_btn");
		flow.walker.settle(500);
		assertTrue(flow.walker.newToasts().contains("没有输入姓名，请重新输入"));
		assertTrue(flow.walker.current() instanceof ModifyNameActivity);
		assertFalse(flow.waitAnswered(319, 300));
		assertEquals("王家长", parent.name);
	}

	@Test
	public void sexChosenInTheDialogIsSentAndShown() {
		flow.walker.click("me_sex_layout");
		// The dialog's 女 choice is stored as sex 2.
		flow.walker.click("女");
		assertTrue(flow.waitAnswered(319, 5000));
		flow.walker.settle(300);
		assertEquals(2, parent.sex);
		assertEquals("女", flow.text("me_sex"));
	}

	@Test
	public void sexScreenReturnsItsChoiceToTheProfile() {
		PersonInfoActivity info = (PersonInfoActivity) flow.walker.current();
		// Starts the sex screen the way the profile would, for a result. The current choice is 1,
		// which makes the boy icon visible.
		Intent intent = new Intent(info, ModifySexActivity.class).putExtra("MODIFY_SEX", 1);
		info.startActivityForResult(intent, PersonInfoActivity.MODIFY_SEX);
		flow.walker.idle();
		assertTrue(flow.walker.current() instanceof ModifySexActivity);
		assertEquals(View.VISIBLE, flow.walker.find("me_modify_sex_boy_icon").getVisibility());
		flow.walker.click("me_modify_sex_secret");
		flow.walker.click("top_bar_right_btn");
		assertTrue(flow.waitAnswered(319, 5000));
		flow.walker.settle(300);
		// 保密 is stored as 0.
		assertEquals(0, parent.sex);
		assertEquals("保密", flow.text("me_sex"));
	}

	@Test
	public void signatureIsSentAndShown() {
		flow.walker.click("me_signature_layout");
		assertTrue(flow.walker.current() instanceof ModifySignatureActivity);
		flow.walker.type("feed_back_et", "爱读书");
		// After three characters the counter reads 17.
		assertEquals("17", flow.text("feed_back_et_num"));
		flow.walker.click("top_bar_right_btn");
		assertTrue(flow.walker.waitFor(PersonInfoActivity.class, 5000));
		assertEquals("爱读书", parent.userdesc);
		assertEquals("爱读书", flow.text("me_signature"));
	}

	@Test
	public void tagAddedInTheDialogIsKeptAndShown() {
		flow.walker.click("me_tag_layout");
		assertTrue(flow.walker.current() instanceof ModifyTagActivity);
		flow.walker.click("add");
		flow.walker.type("tag_edit", "篮球");
		flow.walker.click("dialog_sure");
		assertTrue(flow.waitAnswered(344, 5000));
		flow.walker.settle(300);
		// The first label the server holds for 10001.
		assertEquals("篮球", SettingCommands.labels(flow.server.state()).get("10001").get(0).getText());
		assertEquals("篮球", flow.text("name"));
		// Back on the profile, the new tag shows there as well.
		flow.walker.back();
		assertEquals("篮球", flow.text("me_tag"));
	}

	@Test
	public void banbanNumberIsSetOnceAfterConfirming() {
		flow.walker.click("me_banban_num_layout");
		assertTrue(flow.walker.current() instanceof ModifyBBNumActivity);
		flow.walker.type("me_modify_name", "wang88");
		flow.walker.click("top_bar_right_btn");
		// The number can only be set once, so a confirmation dialog comes first.
		flow.walker.click("noti_dialog_ok");
		assertTrue(flow.walker.waitFor(PersonInfoActivity.class, 5000));
		assertEquals("wang88", parent.banban);
		assertEquals("wang88", flow.text("me_banban_num"));
		// set once: the row no longer opens the screen
		flow.walker.click("me_banban_num_layout");
		assertTrue(flow.walker.current() instanceof PersonInfoActivity);
	}

	@Test
	public void banbanNumberWithoutDigitsIsRefused() {
		flow.walker.click("me_banban_num_layout");
		flow.walker.type("me_modify_name", "wangming");
		flow.walker.click("top_bar_right_btn");
		// A number of letters only is refused before any request is sent: there is no answer to
		// 339, and the seeded 100001 stays.
		assertFalse(flow.waitAnswered(339, 300));
		assertEquals("100001", parent.banban);
	}
}
