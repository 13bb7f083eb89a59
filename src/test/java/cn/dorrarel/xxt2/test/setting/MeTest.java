/*
 * Drives the main screen's "me" tab through a SettingFlow that each test creates fresh and closes
 * afterwards, so no server state or walker carries over between tests. Each test logs the parent
 * in with the main screen built and opens the tab. It then waits in the server's log for the
 * command answers a screen depends on, and only after that reads views by id or clicks them by
 * their text. Two tests change something on the server's side or the SDK's side (the beans count,
 * or the SDK's list of sent messages) and check what the app then shows or sends.
 */
package cn.dorrarel.xxt2.test.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.dorrarel.xxt2.activity.contact.pcontact.ClassDetailActivity;
import cn.dorrarel.xxt2.activity.setting.PersonalActivity;
import cn.dorrarel.xxt2.activity.setting.SettingActivity;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.unicorn.activity.evaluation.EvaluationDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The "me" tab (MeFragment) after log-in: the user's name and banban number, the beans and the
 * usable class-fee cards the server keeps, and its entries opening their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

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
	public void meTabShowsTheUserBeansAndCardsFromTheServer() {
		flow.logInToMain(SettingFlow.PARENT, SettingFlow.PARENT_PWD);
		flow.openMeTab();
		// Both answers must arrive before any text is read. Each wait counts only answers that are
		// newer than the previous wait for the same command.
		assertTrue(flow.waitAnswered(70, 5000));
		assertTrue(flow.waitAnswered(101, 5000));
		flow.walker.settle(300);
		assertEquals("王家长", flow.text("me_name"));
		assertEquals("班班号：100001", flow.text("me_phone"));
		// seed: 1250 fen of beans, two usable cards and one used
		assertEquals("12.50", flow.text("beans"));
		// The count is 2, not 3: the used card is left out.
		assertEquals("2", flow.text("arrow_classfeecard_count"));
	}

	@Test
	public void entriesOpenSettingsAndTheHomePage() {
		flow.logInToMain(SettingFlow.PARENT, SettingFlow.PARENT_PWD);
		flow.openMeTab();
		flow.walker.click("设置");
		// This is checked right after the click with no wait, so settings must already be current
		// when the click returns.
		assertTrue(flow.walker.current() instanceof SettingActivity);
		flow.walker.back();
		flow.walker.click("set_pic_layout");
		assertTrue(flow.walker.waitFor(PersonalActivity.class, 3000));
		assertTrue(flow.waitAnswered(630, 5000));
	}

	/** 我的孩子, the child, its class: the class page shows the class's school, 班主任 and code. */
	@Test
	public void childsClassPageShowsTheClass() {
		flow.logInToMain(SettingFlow.PARENT, SettingFlow.PARENT_PWD);
		flow.openMeTab();
		assertTrue(flow.waitAnswered(303, 5000));
		flow.walker.settle(300);
		flow.walker.click("我的孩子");
		assertTrue(flow.waitAnswered(318, 5000));
		flow.walker.settle(200);
		flow.walker.click("王小明");
		flow.walker.back(); // the first visit's tip over the child's page
		assertTrue(flow.waitAnswered(340, 5000)); // closing it loads the followers behind a loading dialog
		flow.walker.settle(200);
		flow.walker.click("一年级(1)班");
		assertTrue(flow.walker.current() instanceof ClassDetailActivity);
		assertEquals("实验小学", flow.text("class_detail_school"));
		assertEquals("李老师", flow.text("class_detail_master"));
		assertEquals("C30001", flow.text("class_detail_code"));
	}

	/** 班班客服: the service asks for a rating (the SDK's dialog); the submitted one reaches it. */
	@Test
	public void customerServiceRatingReachesTheService() throws Exception {
		MsgService.Local service = (MsgService.Local) NIMClient.getService(MsgService.class);
		// The list is emptied before log-in, so entry 0 below is the rating message and not
		// something sent earlier in the run.
		service.sent().clear();
		flow.logInToMain(SettingFlow.PARENT, SettingFlow.PARENT_PWD);
		flow.openMeTab();
		flow.walker.click("班班客服");
		assertTrue(flow.walker.dialog() instanceof EvaluationDialog);
		flow.walker.click("ysf_evaluation_dialog_ll_much_satisfied");
		flow.walker.click("ysf_btn_submit");
		// The much-satisfied choice arrives as a score of 100 in the message's JSON content, in
		// the session of the parent's id.
		assertEquals(100, new JSONObject(service.sent().get(0).getContent()).getInt("score"));
		assertEquals("10001", service.sent().get(0).getSessionId());
	}

	@Test
	public void beansFollowTheServerWhenTheTabComesBack() {
		flow.logInToMain(SettingFlow.PARENT, SettingFlow.PARENT_PWD);
		flow.openMeTab();
		// The result is ignored. The wait only lets the first load finish, so the changed value
		// has to come from a later request.
		flow.waitAnswered(101, 5000);
		// Sets the server's beans for 10001 to 99 fen after the first load. The trip to settings
		// and back brings the tab back again, and 99 fen must show as 0.99.
		stubs.server.SettingCommands.beans(flow.server.state()).put("10001", 99);
		flow.walker.click("设置");
		flow.walker.back();
		flow.walker.settle(1500);
		assertEquals("0.99", flow.text("beans"));
	}
}
