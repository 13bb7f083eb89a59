/*
 * Runs the child screens against the test server through SettingFlow after a parent login. Tests
 * build each screen's intent themselves, fill forms with walker clicks and typing, and wait for
 * the numbered server answer with waitAnswered. After settling, they check both the screen and the
 * server's state through State and SettingCommands. The child page tests share openChildInfo,
 * which opens one existing child as the parent's own.
 */
package cn.dorrarel.xxt2.test.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.dorrarel.xxt2.activity.contact.MyChildrenActivity;
import cn.dorrarel.xxt2.activity.setting.AddChildFocusActivity;
import cn.dorrarel.xxt2.activity.setting.AddFocusFailDialog;
import cn.dorrarel.xxt2.activity.setting.ChildInfoActivity;
import cn.dorrarel.xxt2.activity.setting.CreateChildActivity;
import cn.dorrarel.xxt2.activity.setting.CreateChildAddNameActivity;
import cn.dorrarel.xxt2.activity.setting.MyChildFocusActivity;
import cn.dorrarel.xxt2.activity.setting.SameChildChooseActivity;
import cn.dorrarel.xxt2.activity.setting.pojos.TMyChildCopy;
import cn.dorrarel.xxt2.activity.setting.pojos.TSameChildInClassCopy;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.SettingCommands;
import stubs.server.State;

/**
 * Children: creating one (CreateChildActivity, CreateChildAddNameActivity with the bad-word
 * check, AddChildBiz's choices), a child's page (ChildInfoActivity) with its followers
 * (MyChildFocusActivity, AddChildFocusActivity, AddFocusFailDialog), and following a child of the
 * same name (SameChildChooseActivity). Screens open with the intents their callers build.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildrenTest {

	/**
	 * A fresh flow is made per test. setUp logs in but opens no screen, so each test starts from
	 * the screen it opens itself.
	 */
	private SettingFlow flow;

	@Before
	public void setUp() {
		flow = new SettingFlow();
		flow.logIn(SettingFlow.PARENT, SettingFlow.PARENT_PWD);
	}

	@After
	public void tearDown() {
		flow.close();
	}

	/** As MyChildrenActivity's "add child" row does. */
	private void openCreateChild() {
		flow.walker.open(new Intent(flow.walker.app(), CreateChildActivity.class));
	}

	/**
	 * Types into the name screen and confirms. The result of waitAnswered is ignored, so this
	 * helper serves both the accepted and the refused name, and the callers assert the outcome.
	 */
	private void enterName(String name) {
		flow.walker.type("edit", name);
		flow.walker.click("top_bar_right_btn");
		flow.waitAnswered(800, 5000);
		flow.walker.settle(300);
	}

	@Test
	public void childIsCreatedWithWhatWasEntered() {
		openCreateChild();
		flow.walker.click("rlly_name");
		assertTrue(flow.walker.current() instanceof CreateChildAddNameActivity);
		// An accepted name returns to CreateChildActivity with the name filled in.
		enterName("王小红");
		assertTrue(flow.walker.current() instanceof CreateChildActivity);
		assertEquals("王小红", flow.text("txt_name"));
		flow.walker.click("rlly_sex");
		// Options are chosen by their visible text.
		flow.walker.click("女");
		flow.walker.click("rlly_age");
		// The date picker is confirmed with its default date.
		flow.walker.click("select_date_sure");
		flow.walker.click("rlly_realation");
		flow.walker.click("妈妈");
		// With name, sex, age and relation set, the submit button is enabled.
		assertTrue(flow.walker.find("btn_sure").isEnabled());
		flow.walker.click("btn_sure");
		assertTrue(flow.waitAnswered(322, 5000));
		flow.walker.settle(500);
		State.Child created = null;
		// The created child is looked up by name among the children the server holds under
		// "10001".
		for (State.Child c : flow.server.state().childrenOf("10001")) {
			if (c.name.equals("王小红")) {
				created = c;
			}
		}
		assertNotNull(created);
		// Choosing 女 is stored as sex 2, and the relation goes into the child's extra record.
		assertEquals(2, created.sex);
		assertEquals("妈妈", SettingCommands.childExtra(flow.server.state(), created.sid).role);
	}

	@Test
	public void nameWithABadWordIsRefused() {
		openCreateChild();
		flow.walker.click("rlly_name");
		enterName("笨蛋小明");
		assertTrue(flow.walker.current() instanceof CreateChildAddNameActivity);
		// The screen stays on the name step and shows the bad-word message.
		assertTrue(flow.walker.describe(), flow.walker.describe().contains("含有敏感词"));
	}

	@Test
	public void sameNameTwiceIsRefusedByTheServer() {
		openCreateChild();
		flow.walker.click("rlly_name");
		// The server already holds one child of this name, so it refuses the create and the count
		// stays at 1.
		enterName("王小明");
		flow.walker.click("rlly_sex");
		flow.walker.click("男");
		flow.walker.click("rlly_age");
		flow.walker.click("select_date_sure");
		flow.walker.click("rlly_realation");
		flow.walker.click("爸爸");
		flow.walker.click("btn_sure");
		assertTrue(flow.waitAnswered(322, 5000));
		flow.walker.settle(300);
		// A refused create leaves the user on CreateChildActivity.
		assertTrue(flow.walker.current() instanceof CreateChildActivity);
		assertEquals(1, flow.server.state().childrenOf("10001").size());
	}

	/** As MyChildrenActivity builds it from the parent's children (command 318). */
	private TMyChildCopy seededChild() {
		// uid "20001" is the child whose extra record and name the tests read back from the server
		// state.
		TMyChildCopy child = new TMyChildCopy();
		child.setUid("20001");
		child.setName("王小明");
		child.setSex((short) 1);
		child.setRole("爸爸");
		child.setSelecteName("aa");
		return child;
	}

	private void openChildInfo() {
		// The flag is written before the activity starts, just as in
		// editedChildGoesBackToTheOpenList.
		new NoClearPreHelper(flow.walker.app()).setBoolean("is_first_child_focus", false);
		Intent intent = new Intent(flow.walker.app(), ChildInfoActivity.class);
		intent.putExtra("child", seededChild());
		// "ismine" set to true opens the page as the parent's own child.
		intent.putExtra("ismine", true);
		flow.walker.open(intent);
		// Waiting for answer 340 and settling keeps the tests from reading fields before the
		// page's load completes.
		flow.waitAnswered(340, 5000);
		flow.walker.settle(200);
	}

	@Test
	public void followerAddedOnTheChildsPage() {
		openChildInfo();
		assertEquals("王小明", flow.text("txt_name"));
		// The child starts with no followers.
		assertEquals("0人", flow.text("txt_keeper"));
		flow.walker.click("rlly_keeper");
		assertTrue(flow.walker.current() instanceof MyChildFocusActivity);
		flow.walker.click("添加关注人");
		assertTrue(flow.walker.current() instanceof AddChildFocusActivity);
		// SettingFlow.TEACHER is a registered number, so the follower is added and listed by name.
		flow.walker.type("edit_phone", SettingFlow.TEACHER);
		flow.walker.type("edit_relation", "老师");
		flow.walker.click("btn_complete");
		assertTrue(flow.walker.waitFor(MyChildFocusActivity.class, 5000));
		assertEquals("李老师", flow.text("tv_name"));
		flow.walker.click("top_bar_left_btn");
		assertTrue(flow.walker.current() instanceof ChildInfoActivity);
		// Going back shows the follower count refreshed to 1.
		assertEquals("1人", flow.text("txt_keeper"));
		assertEquals("10002",
				SettingCommands.childExtra(flow.server.state(), "20001").focusUsers.get(0).getUid());
	}

	@Test
	public void unregisteredFollowerGetsTheInviteDialog() {
		openChildInfo();
		flow.walker.click("rlly_keeper");
		flow.walker.click("添加关注人");
		// This number is unknown to the server, so the add is refused and the invite dialog shows
		// the number.
		flow.walker.type("edit_phone", "13911112222");
		flow.walker.type("edit_relation", "奶奶");
		flow.walker.click("btn_complete");
		assertTrue(flow.waitAnswered(341, 5000));
		flow.walker.settle(300);
		assertTrue(flow.walker.dialog() instanceof AddFocusFailDialog);
		assertTrue(flow.walker.describe().contains("13911112222"));
		assertTrue(SettingCommands.childExtra(flow.server.state(), "20001").focusUsers.isEmpty());
	}

	/** After an edit, 返回 goes back to the children list already open, which back then leaves. */
	@Test
	public void editedChildGoesBackToTheOpenList() {
		new NoClearPreHelper(flow.walker.app()).setBoolean("is_first_child_focus", false);
		flow.walker.open(new Intent(flow.walker.app(), MyChildrenActivity.class));
		flow.waitAnswered(318, 5000);
		flow.walker.settle(200);
		// The child row is clicked by its visible name.
		flow.walker.click("王小明");
		flow.waitAnswered(340, 5000);
		flow.walker.settle(200);
		flow.walker.click("rlly_sex");
		flow.walker.click("女");
		// Changing the sex on the child page sends request 334 at once, without a separate save.
		assertTrue(flow.waitAnswered(334, 5000));
		flow.walker.settle(200);
		flow.walker.click("top_bar_left_btn");
		assertTrue(flow.walker.current() instanceof MyChildrenActivity);
		// A second back must leave the list without uncovering another child page beneath it.
		flow.walker.back();
		assertFalse(flow.walker.describe(), flow.walker.current() instanceof ChildInfoActivity);
	}

	@Test
	public void renamedChildIsSentAndShown() {
		openChildInfo();
		flow.walker.click("rlly_name");
		assertTrue(flow.walker.current() instanceof CreateChildAddNameActivity);
		// Renaming reuses CreateChildAddNameActivity; confirming sends the new name and returns to
		// the child page.
		flow.walker.type("edit", "王晓明");
		flow.walker.click("top_bar_right_btn");
		assertTrue(flow.walker.waitFor(ChildInfoActivity.class, 5000));
		assertEquals("王晓明", flow.text("txt_name"));
		assertEquals("王晓明", flow.server.state().childrenOf("10001").get(0).name);
	}

	@Test
	public void sameNamedChildIsFollowedAfterConfirming() {
		// A child with the same name but another parent is added to the server state, so the
		// follow has something to match.
		State.Child other = new State.Child();
		other.sid = "20009";
		other.name = "张小花";
		other.parentUid = "10002";
		flow.server.state().children.add(other);
		ArrayList<TSameChildInClassCopy> same = new ArrayList<TSameChildInClassCopy>();
		// The candidate uses sid 20009, the child added above, with the role 妈妈.
		same.add(new TSameChildInClassCopy("20009", "张小花", "", "", "妈妈"));
		// as JoinClassActivity opens it
		Intent intent = new Intent(flow.walker.app(), SameChildChooseActivity.class);
		intent.putParcelableArrayListExtra("samechild", same);
		// The child being joined has no sid yet and the relation 爸爸.
		intent.putExtra("child", new TSameChildInClassCopy("", "张小花", "", "", "爸爸"));
		intent.putExtra("classId", 30001);
		intent.putExtra("classCode", "30001");
		flow.walker.open(intent);
		// Following stays disabled until a candidate is picked by its photo.
		assertFalse(flow.walker.find("tv_focus").isEnabled());
		flow.walker.click("img_photo");
		flow.walker.click("tv_focus");
		// The confirm dialog must be accepted before the follow request goes out.
		flow.walker.click("dialog_sure");
		assertTrue(flow.waitAnswered(333, 5000));
		flow.walker.settle(300);
		// The server records the follow under "10001", the same key the children lookups use.
		assertTrue(SettingCommands.followedChildren(flow.server.state()).get("10001").contains("20009"));
	}
}
