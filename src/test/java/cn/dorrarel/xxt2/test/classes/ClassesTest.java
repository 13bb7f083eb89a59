/*
 * Walks the app's class screens end to end through ClassesFlow: it logs in as a teacher, an
 * adviser or a parent and clicks views by id name or visible text, against a local server whose
 * State the tests seed and inspect. setUp adds class 30002 with adviser 10003 and makes it require
 * verification; some tests change that setting before joining. Server replies are awaited by
 * matching log text of the form command number and result code. Outcomes are checked on screen
 * through the walker and in server state: audit records, join requests, committee lists and the
 * class each child is in.
 */
package cn.dorrarel.xxt2.test.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.dorrarel.xxt2.activity.classes.AddClassActivity;
import cn.dorrarel.xxt2.activity.classes.ClassApplyDetailActivity;
import cn.dorrarel.xxt2.activity.classes.ClassFamilySetActivity;
import cn.dorrarel.xxt2.activity.classes.ClassPhotoWallActivity;
import cn.dorrarel.xxt2.activity.classes.CreateClassActivity;
import cn.dorrarel.xxt2.activity.classes.JoinClassActivity;
import cn.dorrarel.xxt2.activity.classes.JoinClassApplyActivity;
import cn.dorrarel.xxt2.activity.classes.ScanClassCodeActivity;
import cn.dorrarel.xxt2.activity.classes.SearchByClassAdviserActivity;
import cn.dorrarel.xxt2.activity.classes.SearchClassActivity;
import cn.dorrarel.xxt2.activity.classes.SearchClassByCustomActivity;
import cn.dorrarel.xxt2.activity.classes.SelectClassMemberActivity;
import cn.dorrarel.xxt2.activity.classes.ShareClassBySmsActivity;
import cn.dorrarel.xxt2.activity.chat.ChatActivity;
import cn.dorrarel.xxt2.activity.classfee.ClassFeeDetailActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ClassDetailActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ClassManageActivity;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.utils.FileUtil;

import com.qt.Apollo.TAuditRecord;
import com.qt.Apollo.TQueryCommitteeMembers;
import com.qt.Apollo.TReqJoinClass;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ClassesCommands;
import stubs.server.ContactCommands;
import stubs.server.MainCommands;
import stubs.server.State;

/**
 * The classes part's jobs, each started where the program starts it: create a class, find one
 * (code, adviser, typed code), join (the request reaches the adviser), review requests, the class
 * committee, SMS invitation, the class page with its photo wall and class fee; then their rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest {

	/**
	 * Fresh for every test; it gives access to the server, the walker that drives the screens and
	 * the log-in helpers, and it is closed in tearDown.
	 */
	private ClassesFlow flow;

	@Before
	public void setUp() {
		flow = new ClassesFlow();
		// 二年级(1)班 (code C30002), adviser 赵老师 (10003); 王小明 (20001, parent 10001) is not in it
		State.SchoolClass c = new State.SchoolClass();
		c.id = "30002";
		c.name = "二年级(1)班";
		c.schoolId = "40001";
		c.teacherUid = "10003";
		c.grade = 2;
		// Added beside the seeded classes, so there is a class that child 20001 is not yet in.
		flow.server.state().classes.add(c);
		// 身份验证: 需要身份验证 (a join waits for the adviser)
		ContactCommands.extra(flow.server.state(), c).joinverify = 1;
	}

	@After
	public void tearDown() {
		flow.close();
	}

	/**
	 * Returns the first class with that adviser uid and name, or null; used to learn the id the
	 * server gave a newly created class.
	 */
	private static State.SchoolClass adviserClass(State state, String uid, String name) {
		for (State.SchoolClass c : state.classes) {
			if (uid.equals(c.teacherUid) && name.equals(c.name)) {
				return c;
			}
		}
		return null;
	}

	/** A parent's request for 王小明 to join 二年级(1)班, as 302 stores it. */
	private TAuditRecord pendingRequest() {
		State state = flow.server.state();
		// A pending record with status 0, plus a join request stored under the same id A1, so that
		// a review of A1 can move the child.
		TAuditRecord record = new TAuditRecord("A1", "10001", "王家长", "13800000001", "", 30002,
				"王家长申请让孩子王小明加入二年级(1)班（爸爸）", 0, System.currentTimeMillis() / 1000, 1);
		MainCommands.auditRecords(state).add(record);
		ClassesCommands.joins(state).put("A1",
				new TReqJoinClass(30002, "10001", (short) 1, "C30002", "王小明", "爸爸", "", "20001"));
		return record;
	}

	@Test
	public void createdClassShowsAmongMyClasses() {
		// The create path is 添加 then class_adviser. After 300 creates the class, the test also
		// waits for a 303 answer before checking the class page.
		flow.logIn(ClassesFlow.TEACHER, ClassesFlow.TEACHER_PWD);
		flow.openClassTab();
		flow.walker.click("添加");
		assertTrue(flow.walker.waitFor(AddClassActivity.class, 3000));
		flow.walker.click("class_adviser");
		assertTrue(flow.walker.describe(), flow.walker.waitFor(CreateClassActivity.class, 3000));
		flow.walker.type("create_class_edit", "三年级(2)班");
		flow.mark("jce 303 ");
		flow.walker.click("share");
		assertTrue(flow.waitAnswered("jce 300 -> 0", 5000));
		State.SchoolClass created = adviserClass(flow.server.state(), "10003", "三年级(2)班");
		assertNotNull(created);
		// The toast must contain the new class code, which is C followed by the id the server
		// assigned.
		assertTrue(flow.walker.newToasts().toString().contains("C" + created.id));
		assertTrue(flow.walker.describe(), flow.walker.waitFor(MainTabActivity.class, 3000));
		assertTrue(flow.waitAnswered("jce 303 ", 5000));
		flow.walker.click("titleLy_click");
		// Switches to the new class through the title's class picker, then checks its name and
		// code on the class page.
		flow.walker.click("三年级(2)班");
		assertEquals("三年级(2)班", flow.text("class_name_tv"));
		assertEquals("代码:C" + created.id, flow.text("class_code_tv"));
	}

	@Test
	public void classWithoutNameIsNotCreated() {
		flow.logIn(ClassesFlow.TEACHER, ClassesFlow.TEACHER_PWD);
		// Opened directly with flag_id 3. A blank name is rejected on the device, so no 300
		// request reaches the server and the screen stays open.
		flow.walker.open(new Intent(flow.walker.app(), CreateClassActivity.class).putExtra("flag_id", 3));
		flow.walker.type("create_class_edit", "   ");
		flow.walker.click("share");
		flow.walker.settle(300);
		assertTrue(flow.walker.newToasts().contains("请输入班级名称"));
		assertFalse(flow.server.log.toString().contains("jce 300 "));
		assertTrue(flow.walker.current() instanceof CreateClassActivity);
	}

	@Test
	public void parentFindsClassByCodeAndTheRequestReachesTheAdviser() {
		flow.logIn(ClassesFlow.PARENT, ClassesFlow.PARENT_PWD);
		flow.openClassTab();
		flow.walker.click("添加");
		flow.walker.click("guarder");
		assertTrue(flow.walker.describe(), flow.walker.waitFor(SearchClassByCustomActivity.class, 3000));
		flow.walker.type("sl_searchName", "C30002");
		flow.walker.click("search_by_class_code");
		// 301 looks the class up by code; the join form then shows the class and the parent's
		// child.
		assertTrue(flow.waitAnswered("jce 301 -> 0", 5000));
		assertTrue(flow.walker.describe(), flow.walker.waitFor(JoinClassActivity.class, 3000));
		assertEquals("二年级(1)班", flow.text("class_name"));
		assertEquals("王小明", flow.text("child_name"));
		flow.walker.type("relation_edit", "爸爸");
		flow.walker.click("立即加入");
		assertTrue(flow.waitAnswered("jce 302 -> 0", 5000));
		assertTrue(flow.walker.newToasts().contains("申请已提交：班级无需验证时已直接加入，需要验证时请等待老师审核"));
		List<TAuditRecord> records = MainCommands.auditRecords(flow.server.state());
		// With verification on (from setUp), the request is stored as one audit record for class
		// 30002 with status 0.
		assertEquals(1, records.size());
		assertEquals(30002, records.get(0).getCid());
		assertEquals("10001", records.get(0).getUid());
		assertEquals(0, records.get(0).getStatus());
		// the child joins only once the adviser agrees
		assertEquals("30001", flow.server.state().childrenOf("10001").get(0).classId);
	}

	/** The parent asks for 王小明 to join 二年级(1)班 by its code, on the class's setting. */
	private void parentJoins(int joinverify) {
		// Changes the class's join setting before logging in. In these tests 0 joins at once, 2
		// refuses, and 1 (the setUp value) waits for review.
		ContactCommands.extra(flow.server.state(), flow.server.state().classById("30002")).joinverify = joinverify;
		flow.logIn(ClassesFlow.PARENT, ClassesFlow.PARENT_PWD);
		// flag_tag 1 is how these tests open the parent's code search; the teacher's search screen
		// is opened with 2.
		flow.walker.open(new Intent(flow.walker.app(), SearchClassByCustomActivity.class).putExtra("flag_tag", 1));
		flow.walker.type("sl_searchName", "C30002");
		flow.walker.click("search_by_class_code");
		assertTrue(flow.walker.waitFor(JoinClassActivity.class, 5000));
		flow.walker.type("relation_edit", "爸爸");
		flow.walker.click("立即加入");
	}

	@Test
	public void childJoinsAClassOpenToAnyoneAtOnce() {
		parentJoins(0);
		assertTrue(flow.waitAnswered("jce 302 -> 0", 5000));
		// With setting 0 the child moves to 30002 right away and no audit record is kept.
		assertEquals("30002", flow.server.state().childrenOf("10001").get(0).classId);
		assertTrue(MainCommands.auditRecords(flow.server.state()).isEmpty());
	}

	@Test
	public void aParentWhoJoinsAsParentStaysAParent() {
		parentJoins(0);
		assertTrue(flow.waitAnswered("jce 302 -> 0", 5000));
		flow.walker.settle(500);
		// After 500 ms for the reply to be handled, the stored Usertype is read back and must
		// still be 2.
		assertEquals(2, new PreferencesHelper(flow.walker.app()).getInt("Usertype", 0));
	}

	@Test
	public void aClassThatTakesNobodyRefusesTheChild() {
		parentJoins(2);
		// With setting 2 the server answers 302 with code 3024. The app shows a message naming the
		// class, nothing is queued, and the child stays in 30001.
		assertTrue(flow.waitAnswered("jce 302 -> 3024", 5000));
		assertTrue(flow.walker.describe(), flow.walker.describe().contains("二年级(1)班不允许任何人加入"));
		assertEquals("30001", flow.server.state().childrenOf("10001").get(0).classId);
		assertTrue(MainCommands.auditRecords(flow.server.state()).isEmpty());
	}

	@Test
	public void classMembersListsTheTeachersAndStudents() {
		flow.logIn(ClassesFlow.PARENT, ClassesFlow.PARENT_PWD);
		flow.openClassTab();
		// class_member_count_rly opens ClassDetailActivity, which loads the members with 306.
		flow.walker.click("class_member_count_rly");
		assertTrue(flow.walker.waitFor(ClassDetailActivity.class, 3000));
		assertTrue(flow.waitAnswered("jce 306 -> 0", 5000));
		String screen = flow.walker.describe();
		assertTrue(screen, screen.contains("赵老师"));
		// the class page has its own 班级设置
		assertFalse(screen, screen.contains("班级设置"));
		// scroll brings 王小明's row into view; its hint shows the row belongs to a parent.
		flow.walker.scroll("王小明");
		assertTrue(flow.walker.describe(), flow.walker.describe().contains("#title 王小明\n  #hint 家长"));
		// the search's dialog chats with the student's parent
		flow.walker.click("class_detail_search");
		flow.walker.type("sl_searchName", "阿明");
		// Searching 阿明 and tapping the first result opens a dialog for the student's parent; 私聊
		// then opens ChatActivity titled with that parent's name.
		flow.walker.click("listView", 0);
		assertTrue(flow.walker.describe(), flow.walker.describe().contains("阿明的家长"));
		flow.walker.click("私聊");
		assertTrue(flow.walker.waitFor(ChatActivity.class, 3000));
		assertEquals("陈家长", flow.text("top_bar_titleTv"));
	}

	/** 班级设置 → 退出班级 → 确定 on the class shown, then back to the class tab from 我. */
	private void leaveTheShownClass() {
		// 304 loads the class settings and 305 leaves the class. After returning to the main tab,
		// the class tab is reached again through 我.
		flow.openClassTab();
		flow.walker.click("class_set_rly");
		assertTrue(flow.walker.waitFor(ClassManageActivity.class, 3000));
		assertTrue(flow.waitAnswered("jce 304 -> 0", 5000));
		flow.walker.click("dissolve_class");
		flow.walker.click("确定");
		assertTrue(flow.waitAnswered("jce 305 -> 0", 5000));
		assertTrue(flow.walker.waitFor(MainTabActivity.class, 3000));
		flow.walker.back();
		flow.walker.click("me");
		flow.openClassTab();
	}

	@Test
	public void parentWhoLeavesTheOnlyClassGetsTheEmptyClassTab() {
		flow.logIn(ClassesFlow.PARENT, ClassesFlow.PARENT_PWD);
		leaveTheShownClass();
		// With no class left, the class tab shows its empty view under the title 班级.
		assertEquals(View.VISIBLE, flow.walker.find("me_empty").getVisibility());
		assertEquals("班级", flow.text("top_bar_titleTv"));
	}

	@Test
	public void parentWhoLeavesOneChildsClassGetsTheOtherChildsClass() {
		// 陈家长: 阿明 (shown first) and 张小红, both in 一年级(1)班
		flow.logIn("13800000004", ClassesFlow.PARENT_PWD);
		leaveTheShownClass();
		// The other child's class, 一年级(1)班, is now shown and the empty view stays hidden.
		assertEquals("一年级(1)班", flow.text("class_name_tv"));
		assertEquals(View.GONE, flow.walker.find("me_empty").getVisibility());
	}

	@Test
	public void childAlreadyInTheClassCannotAskAgain() {
		// C30001 is the class the child is already in. The join is answered through 332 with code
		// 3321, and no audit record is created.
		flow.logIn(ClassesFlow.PARENT, ClassesFlow.PARENT_PWD);
		flow.walker.open(new Intent(flow.walker.app(), SearchClassByCustomActivity.class).putExtra("flag_tag", 1));
		flow.walker.type("sl_searchName", "C30001");
		flow.walker.click("search_by_class_code");
		assertTrue(flow.walker.waitFor(JoinClassActivity.class, 5000));
		flow.walker.click("立即加入");
		assertTrue(flow.waitAnswered("jce 332 -> 3321", 5000));
		assertTrue(flow.walker.newToasts().contains("已经加入此班级"));
		assertTrue(MainCommands.auditRecords(flow.server.state()).isEmpty());
	}

	@Test
	public void unknownCodeGetsTheAppsMessage() {
		flow.logIn(ClassesFlow.PARENT, ClassesFlow.PARENT_PWD);
		flow.walker.open(new Intent(flow.walker.app(), SearchClassByCustomActivity.class).putExtra("flag_tag", 1));
		flow.walker.type("sl_searchName", "C99999");
		flow.walker.click("search_by_class_code");
		// An unknown code still gets result 0 from 301; the app itself shows the not-found message
		// and stays on the search screen.
		assertTrue(flow.waitAnswered("jce 301 -> 0", 5000));
		assertTrue(flow.walker.newToasts().contains("没有找到班级，请确认班级代码或班主任手机号"));
		assertTrue(flow.walker.current() instanceof SearchClassByCustomActivity);
	}

	@Test
	public void teacherJoinsByTypedCodeAndByAdviserFromTheAddressBook() {
		flow.logIn(ClassesFlow.ADVISER, ClassesFlow.TEACHER_PWD);
		flow.walker.open(new Intent(flow.walker.app(), SearchClassActivity.class).putExtra("flag_tag", 2));
		// With flag_tag 2, share opens code entry. There, share with an empty field is refused on
		// the device before the real code is typed.
		flow.walker.click("share");
		assertTrue(flow.walker.waitFor(ScanClassCodeActivity.class, 3000));
		flow.walker.click("share");
		assertTrue(flow.walker.newToasts().contains("请输入班级代码"));
		flow.walker.type("create_class_edit", "C30002");
		flow.walker.click("share");
		assertTrue(flow.walker.waitFor(JoinClassActivity.class, 3000));
		assertEquals("C30002", flow.text("class_code"));
		flow.walker.type("teaching_subjects_edit", "美术");
		flow.walker.click("立即加入");
		assertTrue(flow.waitAnswered("jce 302 -> 0", 5000));
		assertTrue(flow.walker.newToasts().contains("申请已提交：班级无需验证时已直接加入，需要验证时请等待班主任审核"));
		assertEquals(30002, MainCommands.auditRecords(flow.server.state()).get(0).getCid());

		// the request done, JoinClassActivity closes the search screens too; find the adviser now
		flow.walker.open(new Intent(flow.walker.app(), SearchClassActivity.class).putExtra("flag_tag", 2));
		// On this screen share_by_sms opens the search by adviser; picking 赵老师 looks up his class
		// with 301.
		flow.walker.click("share_by_sms");
		assertTrue(flow.walker.waitFor(SearchByClassAdviserActivity.class, 3000));
		flow.walker.settle(500);
		flow.walker.click("赵老师");
		assertTrue(flow.waitAnswered("jce 301 -> 0", 5000));
		assertTrue(flow.walker.describe(), flow.walker.waitFor(JoinClassActivity.class, 3000));
		assertEquals("二年级(1)班", flow.text("class_name"));
		// the same request again is refused by the server
		flow.walker.type("teaching_subjects_edit", "美术");
		flow.walker.click("立即加入");
		assertTrue(flow.waitAnswered("jce 302 -> 3025", 5000));
		assertEquals(1, MainCommands.auditRecords(flow.server.state()).size());
	}

	@Test
	public void adviserApprovesARequestFromTheMessageList() {
		pendingRequest();
		flow.logIn(ClassesFlow.TEACHER, ClassesFlow.TEACHER_PWD);
		// The 401 answer is awaited after log-in and again on the request list, so the 王家长 row is
		// there to click.
		assertTrue(flow.waitAnswered("jce 401 ", 5000));
		flow.walker.click("message");
		flow.walker.settle(300);
		flow.walker.click("进班申请");
		assertTrue(flow.walker.describe(), flow.walker.waitFor(JoinClassApplyActivity.class, 3000));
		assertTrue(flow.waitAnswered("jce 401 ", 5000));
		flow.walker.click("王家长");
		assertTrue(flow.walker.waitFor(ClassApplyDetailActivity.class, 3000));
		// agress approves through 309: the record goes to status 1, the child moves to 30002, and
		// the list shows the request as agreed afterwards.
		flow.walker.click("agress");
		assertTrue(flow.waitAnswered("jce 309 -> 0", 5000));
		assertEquals("已同意该申请", flow.text("norce_tv"));
		assertEquals(View.GONE, flow.walker.find("agress").getVisibility());
		assertEquals(1, MainCommands.auditRecords(flow.server.state()).get(0).getStatus());
		assertEquals("30002", flow.server.state().childrenOf("10001").get(0).classId);
		flow.walker.back();
		assertTrue(flow.walker.waitFor(JoinClassApplyActivity.class, 3000));
		assertTrue(flow.walker.describe().contains("已同意"));
	}

	@Test
	public void refusedRequestLeavesTheChildWhereItWas() {
		pendingRequest();
		flow.logIn(ClassesFlow.TEACHER, ClassesFlow.TEACHER_PWD);
		flow.walker.open(new Intent(flow.walker.app(), JoinClassApplyActivity.class));
		assertTrue(flow.waitAnswered("jce 401 ", 5000));
		flow.walker.click("王家长");
		// disagress also uses 309; the status becomes 2 and the child's class does not change.
		flow.walker.click("disagress");
		assertTrue(flow.waitAnswered("jce 309 -> 0", 5000));
		assertEquals("已拒绝该申请", flow.text("norce_tv"));
		assertEquals(2, MainCommands.auditRecords(flow.server.state()).get(0).getStatus());
		assertEquals("30001", flow.server.state().childrenOf("10001").get(0).classId);
	}

	@Test
	public void onlyTheAdviserMayReview() {
		pendingRequest();
		flow.logIn(ClassesFlow.ADVISER, ClassesFlow.TEACHER_PWD);
		// Opened with the extras the request list passes. 30002's adviser is 10003, the TEACHER
		// account, so for ADVISER the 309 answer is 3092 and nothing changes.
		flow.walker.open(new Intent(flow.walker.app(), ClassApplyDetailActivity.class).putExtra("aid", "A1")
				.putExtra("status", "0").putExtra("userid", "10001").putExtra("cid", 30002)
				.putExtra("name", "王家长"));
		flow.walker.click("agress");
		assertTrue(flow.waitAnswered("jce 309 -> 3092", 5000));
		assertTrue(flow.walker.newToasts().toString().contains("只有班主任可以审核进班申请"));
		assertEquals(0, MainCommands.auditRecords(flow.server.state()).get(0).getStatus());
		assertEquals("30001", flow.server.state().childrenOf("10001").get(0).classId);
	}

	@Test
	public void adviserSetsTheClassCommittee() {
		flow.logIn(ClassesFlow.ADVISER, ClassesFlow.TEACHER_PWD);
		flow.openClassTab();
		// ADVISER's first class is 一年级(1)班; its committee screen loads with 1101 and member
		// picking loads with 306.
		assertEquals("一年级(1)班", flow.text("class_name_tv"));
		flow.walker.click("class_man_rly");
		assertTrue(flow.walker.waitFor(ClassFamilySetActivity.class, 3000));
		assertTrue(flow.waitAnswered("jce 1101 -> 0", 5000));
		flow.walker.click("class_family_set_lly4");
		assertTrue(flow.walker.waitFor(SelectClassMemberActivity.class, 3000));
		assertTrue(flow.waitAnswered("jce 306 -> 0", 5000));
		flow.walker.settle(500);
		// Ticking 王小明 and 阿明 and confirming saves through 1100; the server then holds parent 10001
		// first and 10004 second.
		flow.walker.click("王小明");
		flow.walker.click("阿明");
		flow.walker.click("确定");
		assertTrue(flow.waitAnswered("jce 1100 -> 0", 5000));
		assertTrue(flow.walker.waitFor(ClassFamilySetActivity.class, 3000));
		assertTrue(flow.walker.describe(), flow.walker.describe().contains("阿明"));
		List<TQueryCommitteeMembers> committee = ClassesCommands.committee(flow.server.state(), "30001");
		assertEquals(2, committee.size());
		assertEquals("10001", committee.get(0).getUid());
		assertEquals("10004", committee.get(1).getUid());
		// unticking one keeps the other
		flow.walker.click("class_family_set_lly4");
		assertTrue(flow.walker.waitFor(SelectClassMemberActivity.class, 3000));
		assertTrue(flow.waitAnswered("jce 306 -> 0", 5000));
		// Unticking 阿明 leaves only the entry for student 20001.
		flow.walker.click("阿明");
		flow.walker.click("确定");
		assertTrue(flow.waitAnswered("jce 1100 -> 0", 5000));
		committee = ClassesCommands.committee(flow.server.state(), "30001");
		assertEquals(1, committee.size());
		assertEquals("20001", committee.get(0).getSid());
	}

	@Test
	public void committeeRowIsHiddenFromATeacherWhoIsNotTheAdviser() {
		// 赵老师 teaches 一年级(1)班 (the class shown first) but is not its adviser
		flow.logIn(ClassesFlow.TEACHER, ClassesFlow.TEACHER_PWD);
		flow.openClassTab();
		assertEquals("一年级(1)班", flow.text("class_name_tv"));
		// class_man_rly is hidden for 一年级(1)班 and shown once the title picker switches to 二年级(1)班,
		// the class this teacher advises.
		assertEquals(View.GONE, flow.walker.find("class_man_rly").getVisibility());
		flow.walker.click("titleLy_click");
		flow.walker.click("二年级(1)班");
		assertEquals("二年级(1)班", flow.text("class_name_tv"));
		assertEquals(View.VISIBLE, flow.walker.find("class_man_rly").getVisibility());
	}

	@Test
	public void smsInvitationGoesToTheChosenContacts() {
		flow.logIn(ClassesFlow.ADVISER, ClassesFlow.TEACHER_PWD);
		flow.walker.open(new Intent(flow.walker.app(), ShareClassBySmsActivity.class).putExtra("shareContent",
				"快来加入一年级(1)班，班级代码 C30001"));
		flow.walker.settle(500);
		// Inviting with nobody chosen shows a toast and starts no external intent.
		flow.walker.click("邀请");
		assertTrue(flow.walker.newToasts().contains("请先选择要邀请的联系人"));
		assertTrue(flow.walker.external.isEmpty());
		// Choosing 李四 and 张三 gives an smsto address holding both numbers separated by a semicolon,
		// in the order asserted, with the share text as sms_body.
		flow.walker.click("李四");
		flow.walker.click("张三");
		flow.walker.click("邀请");
		Intent sms = flow.walker.external.get(flow.walker.external.size() - 1);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13900000002;13900000001", sms.getData().toString());
		assertEquals("快来加入一年级(1)班，班级代码 C30001", sms.getStringExtra("sms_body"));
	}

	@Test
	public void classPageShowsItsPhotoWallAndClassFee() {
		// The wall's download folder is emptied first, so the file count reflects only this run.
		File pics = new File(Constant.Common.YOUJIAOPIC_PATH, "30001");
		FileUtil.deleteFile(pics.getPath());
		flow.logIn(ClassesFlow.ADVISER, ClassesFlow.TEACHER_PWD);
		flow.openClassTab();
		assertTrue(flow.waitAnswered("thrift 301 -> 0", 5000));
		// the class page downloads the wall's pictures to show them
		for (int i = 0; i < 100 && FileUtil.getDirFile(pics.getPath()).size() < 2; i++) {
			flow.walker.settle(50);
		}
		assertEquals(2, FileUtil.getDirFile(pics.getPath()).size());
		flow.walker.click("anim_lly");
		assertTrue(flow.walker.waitFor(ClassPhotoWallActivity.class, 3000));
		assertTrue(flow.waitAnswered("thrift 301 -> 0", 5000));
		ListView wall = (ListView) flow.walker.find("photo_wall_list");
		// three photos on two days: one row a day
		assertEquals(2, wall.getAdapter().getCount());
		// Tapping the first image shows who uploaded it. Two backs return to the class page, where
		// class_fee_rly opens a fee screen that loads with 52.
		flow.walker.click("image_rly1");
		assertTrue(flow.walker.describe(), flow.walker.describe().contains("由 李老师 上传"));
		flow.walker.back();
		flow.walker.back();
		flow.walker.click("class_fee_rly");
		assertTrue(flow.walker.waitFor(ClassFeeDetailActivity.class, 3000));
		assertTrue(flow.waitAnswered("jce 52 -> 0", 5000));
		ListView fees = (ListView) flow.walker.find("class_fee_detail_list");
		assertEquals(2, fees.getAdapter().getCount());
		assertTrue(flow.walker.describe().contains("春游班费"));
	}
}
