/*
 * Edits one class through its edit screens under Robolectric. setUp logs in as the adviser, loads
 * the class list and keeps a TClassCopy of class 30001 for every test. Successful edits are
 * checked in three places: on the server state or log, and then in App's cached class after a
 * short settle. The empty-input cases use a fixed settle and check the toast, the unchanged server
 * state, and that the screen stayed open.
 */
package cn.dorrarel.xxt2.test.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.ShareClassBySmsActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ClassListActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ModifyClassNameActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ModifySchoolNameActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ModifyTeachingSubjectsActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.SelectCityActivity;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.utils.TipsUtils;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Editing a class: its name, its school (with the city list), the teacher's subject; an empty
 * name or subject gets the app's own message and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class EditClassTest {

	private ContactTestSupport t;
	/**
	 * A copy of the first class made once the class list has loaded; every test hands it to a
	 * screen.
	 */
	private TClassCopy classCopy;

	@Before
	public void setUp() throws Exception {
		t = new ContactTestSupport();
		t.logIn("13800000002");
		ClassListActivity classes = (ClassListActivity) t.open(ClassListActivity.class, null);
		final ExpandableListView list = (ExpandableListView) classes.findViewById(R.id.list);
		t.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
		classCopy = new TClassCopy(((App) t.walker.app()).getClassGroups().get(0).getVClasses().get(0));
	}

	@After
	public void tearDown() {
		t.close();
	}

	@Test
	public void renamesTheClass() throws Exception {
		t.open(ModifyClassNameActivity.class, new Intent().putExtra("TClassCopy", classCopy));
		t.walker.type("class_name_edit", "一年级(2)班");
		t.walker.click("top_bar_right_btn");
		// Waits for the server's record first; the settle that follows lets the app update its
		// cached class before it is read.
		t.waitFor(() -> "一年级(2)班".equals(t.server.state().classById("30001").name));
		t.walker.settle(200);
		assertEquals("一年级(2)班", ((App) t.walker.app()).getTClassByTClass(classCopy).getName());
	}

	@Test
	public void smsInvitationCarriesTheClassNameAndCode() {
		t.open(ModifyClassNameActivity.class, new Intent().putExtra("TClassCopy", classCopy));
		// The class code shown is "C" followed by the class id 30001.
		assertEquals("C30001", ((TextView) t.walker.find("class_code")).getText().toString());
		t.walker.click("share_by_sms");
		assertTrue(t.walker.current() instanceof ShareClassBySmsActivity);
		String invitation = t.walker.current().getIntent().getStringExtra("shareContent");
		// The invitation is the assertion message, so a failing run prints the text that was sent.
		assertTrue(invitation, invitation.contains("“一年级(1)班”") && invitation.contains("C30001"));
	}

	@Test
	public void anEmptyNameGetsTheAppsMessageAndSendsNothing() {
		t.open(ModifyClassNameActivity.class, new Intent().putExtra("TClassCopy", classCopy));
		t.walker.type("class_name_edit", "");
		t.walker.click("top_bar_right_btn");
		// A fixed settle is used because no server change is expected; the old name must still be
		// there afterwards.
		t.walker.settle(500);
		assertTrue(t.walker.newToasts().contains("请输入班级名称"));
		assertEquals("一年级(1)班", t.server.state().classById("30001").name);
		assertTrue(t.walker.current() instanceof ModifyClassNameActivity);
	}

	@Test
	public void anEmptySubjectGetsTheAppsTip() {
		ModifyTeachingSubjectsActivity screen = (ModifyTeachingSubjectsActivity) t.open(
				ModifyTeachingSubjectsActivity.class,
				new Intent().putExtra("subject", classCopy.getSubject()).putExtra("classId", classCopy.getCid()));
		// The input is only a full-width and an ASCII comma, so no subject is left once the
		// separators are dropped.
		t.walker.type("teaching_subjects_edit", "，,");
		t.walker.click("top_bar_right_btn");
		t.walker.settle(300);
		// The expected tip is read through TipsUtils with its code, so the test follows the app's
		// own text.
		assertTrue(t.walker.newToasts().contains(TipsUtils.getTips(screen, "1206010")));
		// The log is copied first so the loop iterates over a fixed snapshot rather than the
		// server's live list.
		for (String answered : new ArrayList<String>(t.server.log)) {
			assertFalse(answered.startsWith("jce 315 "));
		}
	}

	@Test
	public void setsTheSchoolNameInTheClassCity() throws Exception {
		// the class's school lies in 110100 (北京), so the city is already chosen
		ModifySchoolNameActivity screen = (ModifySchoolNameActivity) t.open(ModifySchoolNameActivity.class,
				new Intent().putExtra("TClassCopy", classCopy));
		// The view with id class_code shows the city here, already set from the class's school.
		assertEquals("北京", ((TextView) screen.findViewById(R.id.class_code)).getText().toString());
		t.walker.type("teaching_subjects_edit", "第二实验小学");
		t.walker.click("top_bar_right_btn");
		// Waits for the server's logged reply to the school change before the cached class is
		// read.
		t.waitFor(() -> t.server.log.stream().anyMatch(l -> l.startsWith("jce 308 -> 0")));
		t.walker.settle(200);
		assertEquals("第二实验小学", ((App) t.walker.app()).getTClassByTClass(classCopy).getTSchool().getName());
	}

	@Test
	public void theCityListGroupsByLetterAndFilters() {
		SelectCityActivity screen = (SelectCityActivity) t.open(SelectCityActivity.class, null);
		ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.colleague_list);
		// Unfiltered, the list opens on group B.
		assertEquals("B", list.getExpandableListAdapter().getGroup(0));
		// "sh" keeps only cities whose pinyin starts with sh, all under S: shanghai, shenyang,
		// shenzhen.
		t.walker.type("sl_searchName", "sh");
		ArrayList<String> groups = new ArrayList<String>();
		for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
			groups.add((String) list.getExpandableListAdapter().getGroup(i));
		}
		assertEquals(java.util.Arrays.asList("S"), groups);
		assertEquals(3, list.getExpandableListAdapter().getChildrenCount(0)); // 上海 沈阳 深圳
		// Tapping the first city ends the screen with RESULT_OK, with that city's code in the
		// "cityCode" extra.
		ContactTestSupport.clickChild(list, 0, 0);
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
		assertEquals("310100", Shadows.shadowOf(screen).getResultIntent().getStringExtra("cityCode"));
	}
}
