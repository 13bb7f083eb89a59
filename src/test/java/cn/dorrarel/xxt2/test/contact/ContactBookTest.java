/*
 * Walks the contact book screens under Robolectric, with each screen filled from a different
 * source. The class list and class details come through the stub server. The friends list is
 * filled by writing the users into ContactDao and the reply into ApiCache, which is what the 11015
 * reply leaves. The colleague list is seeded into ApiCache keyed by the request JSON, so the
 * screen finds its data without a round trip. The assertions check list order, which is pinyin
 * order. They also check search filtering and the side index's jump to a letter group.
 */
package cn.dorrarel.xxt2.test.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.pojos.UserInfoParams;
import cn.dorrarel.xxt2.activity.chat.pojos.UserInfoResponse;
import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.activity.contact.pcontact.ClassDetailActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ClassListActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ClassStudentListActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ContactActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ContactColleagueActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ContactUser;
import cn.dorrarel.xxt2.activity.contact.pojos.ClassMember;
import cn.dorrarel.xxt2.activity.contact.pojos.TStudentCopy;
import cn.dorrarel.xxt2.widget.ContactIndexView;
import cn.dorrarel.xxt2.websocket.pojos.GetSection;
import cn.dorrarel.xxt2.websocket.pojos.GetSectionResponse;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.websocket.pojos.UserGroup;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import de.tavendo.autobahn.cache.ApiCache;
import de.tavendo.autobahn.utils.JsonMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The contact book: the class list from the server stand-in opens a class with its members; the
 * friends from the local database and a section's colleagues from the cache, sorted by pinyin; the
 * student list sorted by pinyin with the side index.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactBookTest {

	/**
	 * One per test, created in setUp and closed in tearDown.
	 */
	private ContactTestSupport t;

	@Before
	public void setUp() {
		t = new ContactTestSupport();
	}

	@After
	public void tearDown() {
		t.close();
	}

	@Test
	public void classListOpensTheClassWithItsMembers() throws Exception {
		t.logIn("13800000002");
		final ClassListActivity classes = (ClassListActivity) t.open(ClassListActivity.class, null);
		final ExpandableListView list = (ExpandableListView) classes.findViewById(R.id.list);
		t.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
		// clickChild expands group 0 and taps child 0 the way the list would deliver a real tap.
		ContactTestSupport.clickChild(list, 0, 0);
		assertTrue(t.walker.waitFor(ClassDetailActivity.class, 3000));
		final ClassDetailActivity detail = (ClassDetailActivity) t.walker.current();
		t.waitFor(() -> detail.getmClassMembers().size() == 2);
		// Group 0 holds the teachers in pinyin order and group 1 holds the three students.
		assertEquals(Arrays.asList("李老师", "赵老师"), names(detail.getmClassMembers().get(0)));
		assertEquals(3, detail.getmClassMembers().get(1).size());
		ExpandableListView members = (ExpandableListView) detail.findViewById(R.id.class_detail_list);
		// The header of the students group carries the member count in brackets.
		assertEquals("学生(3)", members.getExpandableListAdapter().getGroup(1));
	}

	@Test
	public void friendsComeFromTheLocalDatabaseSortedByPinyin() {
		t.logIn("13800000001");
		// what the 11015 reply leaves: the friends list in the cache, the users in the contact db
		UserInfoParams param = new UserInfoParams();
		param.Command = 11015;
		param.Type = 1;
		param.Number = "0";
		param.Userid = "10001";
		param.Friend = 1;
		UserInfoResponse response = new UserInfoResponse();
		response.Friends = new ArrayList<User>();
		for (Object[] f : new Object[][] { { 10010, "张伟" }, { 10011, "安娜" }, { 10012, "李雷" }, { 10000, "校信团队" } }) {
			User u = new User();
			u.Userid = (Integer) f[0];
			u.Name = (String) f[1];
			response.Friends.add(u);
			// Each user is stored under owner 10001, the user who just logged in, so the screen's
			// database lookup finds them.
			ContactDao.getInstance(t.walker.app()).insertUser2(u, 10001);
		}
		new ApiCache<UserInfoResponse>(t.walker.app()).setResultCache(JsonMapper.toLogJson(param), response);

		// The list is read straight after open with no waitFor, so the screen must fill it from
		// the cache and database alone.
		ContactActivity book = (ContactActivity) t.open(ContactActivity.class, null);
		ExpandableListView list = (ExpandableListView) book.findViewById(R.id.activity_contact_listview);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		List<String> friends = new ArrayList<String>();
		// Group 1 of this list is the friends group.
		for (int i = 0; i < adapter.getChildrenCount(1); i++) {
			friends.add(((ContactUser) adapter.getChild(1, i)).getName());
		}
		// the team entry (Userid 10000) heads the group, the others in pinyin order
		assertEquals(Arrays.asList("校信团队", "安娜", "李雷", "张伟"), friends);
	}

	@Test
	public void colleaguesFromTheCachedSectionSortByPinyinAndFilter() throws Exception {
		t.logIn("13800000002");
		// The names go in unsorted and come back as bai, li, zhou.
		final ExpandableListView list = (ExpandableListView) openCachedSection("周芳", "白雪", "李娜")
				.findViewById(R.id.colleague_list);
		assertEquals(Arrays.asList("白雪", "李娜", "周芳"), childNames(list.getExpandableListAdapter()));
		// Typing "李" leaves only the one name with that character.
		t.walker.type("sl_searchName", "李");
		assertEquals(Arrays.asList("李娜"), childNames(list.getExpandableListAdapter()));
	}

	@Test
	public void aSectionRefreshedEmptyStillFilters() throws Exception {
		t.logIn("13800000002");
		ContactColleagueActivity screen = openCachedSection("白雪", "李娜");
		final ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.colleague_list);

		// a pull-to-refresh answered with a section that has no groups
		GetSectionResponse refreshed = new GetSectionResponse();
		refreshed.Result = 0;
		refreshed.Users = new ArrayList<UserGroup>();
		// onReceived is called directly with a section that has no groups. The search that follows
		// must still find the earlier teacher, so the empty refresh has not wiped the list the
		// filter searches.
		screen.onReceived(refreshed);
		t.walker.type("sl_searchName", "李");
		assertEquals(Arrays.asList("李娜"), childNames(list.getExpandableListAdapter()));
	}

	/** Opens 语文组 (section 7) with these teachers, from what the 11019 reply leaves in the cache. */
	private ContactColleagueActivity openCachedSection(String... names) throws Exception {
		// what the 11019 reply leaves in the cache, keyed by the request JSON
		GetSection param = new GetSection();
		param.Command = 11019;
		param.Type = 1;
		param.Number = "0";
		// Userid 10002 matches the user logged in as 13800000002, and Sectionid 7 matches the
		// "flag_id" extra below; both are part of the cache key.
		param.Userid = 10002;
		param.Sectionid = 7;
		GetSectionResponse response = new GetSectionResponse();
		UserGroup teachers = new UserGroup();
		teachers.Name = "语文组";
		teachers.Items = new ArrayList<User>();
		for (String name : names) {
			User u = new User();
			// Only Name is set, which is all the sort and the search read in these tests.
			u.Name = name;
			teachers.Items.add(u);
		}
		response.Users = new ArrayList<UserGroup>(Arrays.asList(teachers));
		new ApiCache<GetSectionResponse>(t.walker.app()).setResultCache(JsonMapper.toLogJson(param), response);

		// as ContactSchoolActivity opens a section
		ContactColleagueActivity screen = (ContactColleagueActivity) t.open(ContactColleagueActivity.class,
				new Intent().putExtra("flag_id", 7).putExtra("flag_name", "语文组"));
		final ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.colleague_list);
		// One group means the cached section has been shown.
		t.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
		return screen;
	}

	/**
	 * Reads the names under group 0, the single teachers group these screens show.
	 */
	private static List<String> childNames(ExpandableListAdapter adapter) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getChildrenCount(0); i++) {
			names.add(((User) adapter.getChild(0, i)).Name);
		}
		return names;
	}

	@Test
	public void studentsSortByPinyinAndTheSideIndexJumpsToALetter() throws Exception {
		t.logIn("13800000002");
		ClassListActivity classes = (ClassListActivity) t.open(ClassListActivity.class, null);
		final ExpandableListView list = (ExpandableListView) classes.findViewById(R.id.list);
		t.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
		ContactTestSupport.clickChild(list, 0, 0);
		assertTrue(t.walker.waitFor(ClassDetailActivity.class, 3000));
		t.walker.click("class_detail_students");
		assertTrue(t.walker.waitFor(ClassStudentListActivity.class, 3000));
		final ClassStudentListActivity students = (ClassStudentListActivity) t.walker.current();
		final ExpandableListView studentList = ((PullToRefreshExpandableListView) students
				.findViewById(R.id.pulllistView)).getRefreshableView();
		t.waitFor(() -> studentList.getExpandableListAdapter() != null
				&& studentList.getExpandableListAdapter().getGroupCount() == 4);
		// three students and the list's footer group
		List<String> order = new ArrayList<String>();
		// Only the first three groups are read; the fourth is the footer and holds no student.
		for (int i = 0; i < 3; i++) {
			order.add(((TStudentCopy) studentList.getExpandableListAdapter().getGroup(i)).getStudent().getName());
		}
		// Pinyin order: a, wang, zhang.
		assertEquals(Arrays.asList("阿明", "王小明", "张小红"), order);

		ContactIndexView index = (ContactIndexView) students.findViewById(R.id.index);
		// A zero height would put the touch below at y 0 and test nothing.
		assertTrue(index.getHeight() > 0);
		// the index shows A, W, Z: a touch on its last third selects the Z group
		long now = SystemClock.uptimeMillis();
		// 5/6 of the height is the middle of the last third. For a 300 px index, y is 250, which
		// lies inside the Z band from 200 to 300.
		float y = index.getHeight() * 5f / 6f;
		// x is width minus 1 so the touch lands just inside the right edge of the index.
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, index.getWidth() - 1, y, 0);
		index.dispatchTouchEvent(down);
		t.walker.idle();
		// Measuring makes the list report the position set by the jump, so the first visible row
		// belongs to group 2, the Z student.
		studentList.measure(0, 0);
		assertEquals(2, ExpandableListView.getPackedPositionGroup(
				studentList.getExpandableListPosition(studentList.getFirstVisiblePosition())));
	}

	/**
	 * Collects the member names in list order for the comparison.
	 */
	private static List<String> names(List<ClassMember> members) {
		List<String> names = new ArrayList<String>();
		for (ClassMember m : members) {
			names.add(m.getName());
		}
		return names;
	}
}
