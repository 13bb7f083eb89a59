/*
 * Drives the class-management screens under Robolectric and checks two things after each action:
 * the stub server's state or log, and the app's cached class. Each test builds a fresh
 * ContactTestSupport in setUp and closes it in tearDown, so no server state carries over between
 * tests. Most tests first log in and load the class list, which fills App's class groups. They
 * then wrap the first class in a TClassCopy and hand it to the screen under the "TClassCopy"
 * extra. The negative cases check that nothing changed on the server and that the app showed its
 * own message.
 */
package cn.dorrarel.xxt2.test.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.pcontact.ClassDetailActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ClassDetailSearchActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ClassListActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ClassManageActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ClassStudentListActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.SelectClassAdviserActivity;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.common.App;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.qt.Apollo.TClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Class management by the adviser against the server stand-in: remove a student, hand the class
 * to another teacher; and the screen's own rule that a teacher must be picked first.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassManageTest {

	/**
	 * Owns the stub server, the AppWalker and the log-in helpers for one test; it is created in
	 * setUp and released in tearDown.
	 */
	private ContactTestSupport t;

	@Before
	public void setUp() {
		t = new ContactTestSupport();
	}

	@After
	public void tearDown() {
		// Stops the walker and then the server, so the next test starts from its own server and a
		// clean state.
		t.close();
	}

	/** As the adviser: the class list loaded from the server, the class as its callers pass it. */
	private TClassCopy adviserClass() throws Exception {
		return firstClass("13800000002");
	}

	/**
	 * Logs in as the given mobile, opens ClassListActivity and waits for at least one group. Only
	 * after that wait does App hold the class groups; reading getClassGroups() earlier would find
	 * nothing to take.
	 */
	private TClassCopy firstClass(String mobile) throws Exception {
		t.logIn(mobile);
		ClassListActivity classes = (ClassListActivity) t.open(ClassListActivity.class, null);
		final ExpandableListView list = (ExpandableListView) classes.findViewById(R.id.list);
		t.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
		// Takes the first class of the first group, which is the class 30001 that the assertions
		// below refer to.
		TClass tClass = ((App) t.walker.app()).getClassGroups().get(0).getVClasses().get(0);
		return new TClassCopy(tClass);
	}

	@Test
	public void adviserRemovesAStudent() throws Exception {
		TClassCopy classCopy = adviserClass();
		// Authority 1 is what the adviser's class carries; the other tests expect 3 for a parent
		// and 2 for a plain teacher.
		assertEquals(1, classCopy.getAuthority());
		final ClassStudentListActivity screen = (ClassStudentListActivity) t.open(ClassStudentListActivity.class,
				new Intent().putExtra("TClassCopy", classCopy));
		final ExpandableListView list = ((PullToRefreshExpandableListView) screen.findViewById(R.id.pulllistView))
				.getRefreshableView();
		// Four groups means the student load has finished: three students plus the footer group,
		// as ContactBookTest also shows.
		t.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 4);
		t.walker.click("top_bar_right_btn"); // 编辑
		// edit list: groups A, W, Z; 张小红 is the only student under Z
		View row = list.getExpandableListAdapter().getChildView(2, 0, true, null, list);
		// Tapping the row's image starts the removal and raises a confirmation dialog; idle() lets
		// the dialog appear before it is confirmed.
		row.findViewById(R.id.image).performClick();
		t.walker.idle();
		t.walker.click("noti_dialog_ok");
		// Waits until the server shows child 20003 with no class. The next line then checks that
		// child 20002 still belongs to 30001, so only one student was removed.
		t.waitFor(() -> t.server.state().children.stream().anyMatch(c -> "20003".equals(c.sid) && c.classId == null));
		assertEquals("30001", t.server.state().children.stream().filter(c -> "20002".equals(c.sid)).findFirst().get().classId);
	}

	@Test
	public void adviserRemovesATeacherFoundBySearch() throws Exception {
		TClassCopy classCopy = adviserClass();
		final ClassDetailActivity detail = (ClassDetailActivity) t.open(ClassDetailActivity.class,
				new Intent().putExtra("TClassCopy", classCopy));
		// Two member groups, teachers then students, mean the class detail has loaded.
		t.waitFor(() -> detail.getmClassMembers().size() == 2);
		t.walker.click("class_detail_search");
		assertTrue(t.walker.waitFor(ClassDetailSearchActivity.class, 3000));
		final ListView found = (ListView) t.walker.current().findViewById(R.id.listView);
		t.walker.type("sl_searchName", "赵");
		// Typing filters as it goes, so exactly one teacher matches before the row is tapped.
		assertEquals(1, found.getCount());
		t.walker.click("listView", 0);
		t.walker.click("删除");
		t.walker.click("noti_dialog_ok");
		// Waits for the server's log line for the reply. The settle then gives the search list
		// time to drop the removed teacher, so the count falls from 1 to 0.
		t.waitFor(() -> t.server.log.stream().anyMatch(l -> l.startsWith("jce 307 -> 0")));
		t.walker.settle(200);
		assertEquals(0, found.getCount());
	}

	@Test
	public void aParentIsNotOfferedToHandTheClassOn() throws Exception {
		TClassCopy classCopy = firstClass("13800000001");
		// A parent logging in as 13800000001 gets authority 3 on the same class.
		assertEquals(3, classCopy.getAuthority());
		t.open(ClassManageActivity.class, new Intent().putExtra("TClassCopy", classCopy));
		// The screen description serves as the failure message, so a failing run prints what the
		// screen did show.
		assertFalse(t.walker.describe(), t.walker.describe().contains("转让班主任"));
	}

	@Test
	public void adviserHandsTheClassToAnotherTeacher() throws Exception {
		TClassCopy classCopy = adviserClass();
		final SelectClassAdviserActivity screen = (SelectClassAdviserActivity) t.open(SelectClassAdviserActivity.class,
				new Intent().putExtra("TClassCopy", classCopy));
		final ListView list = (ListView) screen.findViewById(R.id.list);
		// Exactly one teacher can take the class over.
		t.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		t.walker.click("top_bar_right_btn"); // 转让, nothing picked yet
		// The first press comes before any row is chosen and only produces the toast; the rest of
		// the test shows that a pick is needed first.
		assertTrue(t.walker.newToasts().contains("请选择一位老师"));
		// Passing the row view from getView makes this act like a tap on row 0, which selects that
		// teacher.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		t.walker.click("top_bar_right_btn");
		t.walker.click("noti_dialog_ok");
		t.waitFor(() -> "10003".equals(t.server.state().classById("30001").teacherUid));
		// On success the screen closes itself; depending on timing it is either finishing or
		// already destroyed.
		t.waitFor(() -> screen.isFinishing() || screen.isDestroyed());
		// The app's cached class drops from 1 to 2, the caller's authority once they are no longer
		// the adviser.
		assertEquals(2, ((App) t.walker.app()).getTClassByTClass(classCopy).getAuthority());
	}

	@Test
	public void aTeacherWhoIsNotTheAdviserCannotHandTheClassOn() throws Exception {
		t.logIn("13800000003");
		ClassListActivity classes = (ClassListActivity) t.open(ClassListActivity.class, null);
		final ExpandableListView list = (ExpandableListView) classes.findViewById(R.id.list);
		t.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
		TClassCopy classCopy = new TClassCopy(((App) t.walker.app()).getClassGroups().get(0).getVClasses().get(0));
		// This teacher sees the class with authority 2, not 1.
		assertEquals(2, classCopy.getAuthority());
		SelectClassAdviserActivity screen = (SelectClassAdviserActivity) t.open(SelectClassAdviserActivity.class,
				new Intent().putExtra("TClassCopy", classCopy));
		final ListView teachers = (ListView) screen.findViewById(R.id.list);
		t.waitFor(() -> teachers.getAdapter() != null && teachers.getAdapter().getCount() == 1);
		teachers.performItemClick(teachers.getAdapter().getView(0, null, teachers), 0, 0);
		t.walker.click("top_bar_right_btn");
		t.walker.click("noti_dialog_ok");
		// A fixed settle is used because waitFor cannot wait for something not to happen. The
		// teacher must stay 10002, and the app must show its "只有班主任可以修改班级" toast.
		t.walker.settle(1000);
		assertEquals("10002", t.server.state().classById("30001").teacherUid);
		assertTrue(t.walker.newToasts().contains("只有班主任可以修改班级"));
	}
}
