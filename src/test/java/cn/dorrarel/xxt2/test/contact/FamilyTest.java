/*
 * Runs the parent's family screens under Robolectric, logged in as 13800000001 before every test.
 * MyChildrenActivity gets the children from the stub server. FamilyActivity gets a Family built
 * here and passed under "family_child", the same way its caller passes it. The add-family form
 * must reject two mobile entries that do not match, show the toast and stay open.
 */
package cn.dorrarel.xxt2.test.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.FamilyActivity;
import cn.dorrarel.xxt2.activity.contact.MyChildrenActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.AddFamilyActivity;
import cn.dorrarel.xxt2.activity.setting.pojos.TMyChildCopy;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.websocket.pojos.Family;
import cn.dorrarel.xxt2.websocket.pojos.UserCard;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Families and children: the parent's children from the server stand-in, a child's family list,
 * and the add-family form's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {

	private ContactTestSupport t;

	@Before
	public void setUp() {
		t = new ContactTestSupport();
		t.logIn("13800000001");
	}

	@After
	public void tearDown() {
		t.close();
	}

	@Test
	public void myChildrenListsTheChildrenThenTheAddEntry() throws Exception {
		MyChildrenActivity screen = (MyChildrenActivity) t.open(MyChildrenActivity.class, null);
		final ListView list = (ListView) screen.findViewById(R.id.listview);
		// Two items: the single child, then the add entry.
		t.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertEquals("王小明", ((TMyChildCopy) list.getAdapter().getItem(0)).getName());
		// The add entry is marked by uid "-1" rather than by a real child.
		assertEquals("-1", ((TMyChildCopy) list.getAdapter().getItem(1)).getUid());
	}

	@Test
	public void addFamilyChecksTheMobileTwice() {
		// Built by hand with one guardian, so the family list should show exactly one row.
		Family family = new Family();
		family.Child = 20001;
		family.Name = "王小明";
		family.Guardians = new ArrayList<UserCard>();
		UserCard dad = new UserCard();
		dad.Userid = 10001;
		dad.Name = "王家长";
		dad.Remark = "爸爸";
		family.Guardians.add(dad);
		FamilyActivity families = (FamilyActivity) t.open(FamilyActivity.class,
				new Intent().putExtra("family_child", family));
		assertEquals(1, ((ListView) families.findViewById(R.id.list)).getAdapter().getCount());

		t.walker.click("top_bar_right_btn"); // 添加
		assertTrue(t.walker.current() instanceof AddFamilyActivity);
		// The form's title is the child's name followed by "的家属", taken from the Family passed in.
		assertEquals("王小明的家属", ((BaseActivity) t.walker.current()).getTopTitle());
		// These ids are the ones the form uses: the first field takes the relation and the next
		// two take the mobile and its repeat.
		t.walker.type("old_password_et", "妈妈");
		t.walker.type("modify_password_et", "13800000009");
		// The repeat differs in its last digit, 9 against 8, so the check fails before anything is
		// sent.
		t.walker.type("modify_password_et_l", "13800000008");
		t.walker.click("top_bar_right_btn");
		assertTrue(t.walker.newToasts().contains("两次输入的手机号不一致"));
		// After the mismatch the form stays open rather than going back.
		assertTrue(t.walker.current() instanceof AddFamilyActivity);
	}
}
