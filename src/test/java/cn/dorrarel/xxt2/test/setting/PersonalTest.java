package cn.dorrarel.xxt2.test.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import cn.dorrarel.xxt2.activity.login.LoginActivity;
import cn.dorrarel.xxt2.activity.setting.PersonalActivity;
import cn.dorrarel.xxt2.activity.setting.UserLikeListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The personal home page (PersonalActivity, its header, PersonalDynAdapter) and its likes: one
 * user likes another's page, the owner sees who liked it (UserLikeListActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

	private SettingFlow flow;

	@Before
	public void setUp() {
		flow = new SettingFlow();
	}

	@After
	public void tearDown() {
		flow.close();
	}

	@Test
	public void likeOfAnotherUsersPageIsKeptAndCanBeTakenBack() {
		flow.logIn(SettingFlow.TEACHER, SettingFlow.TEACHER_PWD);
		flow.openHomePage("10001");
		assertEquals("王家长", flow.text("personal_name"));
		assertEquals("赞 0", flow.text("personal_like"));
		// the card the parent published (seed) is listed under the header
		assertTrue(flow.walker.describe(), flow.walker.describe().contains("和孩子一起读完了一本书"));
		flow.walker.click("personal_like");
		assertTrue(flow.waitAnswered(631, 5000));
		flow.walker.settle(300);
		assertEquals("已赞 1", flow.text("personal_like"));
		flow.walker.back();
		flow.openHomePage("10001");
		assertEquals("已赞 1", flow.text("personal_like"));
		flow.walker.click("personal_like");
		flow.walker.settle(800);
		assertEquals("赞 0", flow.text("personal_like"));
	}

	@Test
	public void ownerSeesWhoLikedThePage() {
		flow.logIn(SettingFlow.TEACHER, SettingFlow.TEACHER_PWD);
		flow.openHomePage("10001");
		flow.walker.click("personal_like");
		assertTrue(flow.waitAnswered(631, 5000));
		flow.walker.back();
		flow.openSettings();
		flow.walker.click("setting_logout");
		flow.walker.click("noti_dialog_ok");
		assertTrue(flow.walker.waitFor(LoginActivity.class, 3000));
		flow.logInHere(SettingFlow.PARENT, SettingFlow.PARENT_PWD);
		flow.walker.settle(1500);
		flow.openHomePage("10001");
		assertEquals("1人赞过我", flow.text("personal_like"));
		flow.walker.click("personal_like");
		assertTrue(flow.walker.current() instanceof UserLikeListActivity);
		assertTrue(flow.waitAnswered(632, 5000));
		flow.walker.settle(300);
		assertEquals("李老师", flow.text("tv_name"));
	}
}
