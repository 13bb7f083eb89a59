/*
 * Opens the make-fee and one-key invite screens through ClassfeeFlow with the class in a tClass
 * extra. It waits for their server data to fill the views, and then checks the rows and counts
 * they show.
 */
package cn.dorrarel.xxt2.test.classfee;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.qt.Apollo.TClass;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.ClassOneKeyInviteActivity;
import cn.dorrarel.xxt2.activity.classfee.ClassOneKeyUnInviteAdapter;
import cn.dorrarel.xxt2.activity.classfee.MakeFeeAcitvity;

/**
 * Making class fee (MakeFeeAcitvity, from the class page's 班费 with the class) and the one-key
 * invite of the class's members who have not yet activated (ClassOneKeyInviteActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ClassFeeScreensTest {

	private ClassfeeFlow flow;

	@After
	public void tearDown() {
		flow.close();
	}

	private static TClass schoolClass() {
		TClass c = new TClass();
		c.setCid(30001);
		c.setName("一年级(1)班");
		return c;
	}

	@Test
	public void makeFeeShowsTodaysRewardsOfClassAndPerson() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.TEACHER);
		MakeFeeAcitvity a = flow.start(MakeFeeAcitvity.class, new Intent().putExtra("tClass", schoolClass()));
		assertEquals("一年级(1)班  今日获得奖励", ClassfeeFlow.text(a, R.id.class_name));
		final LinearLayout classItems = (LinearLayout) a.findViewById(R.id.class_content_lly);
		// Rows are added to the layout when the server answers, so the test polls for the single
		// class row.
		ClassfeeFlow.waitFor(() -> classItems.getChildCount() == 1);
		assertEquals("360.00 元", ClassfeeFlow.text(classItems.getChildAt(0), R.id.content));
		assertEquals(1, ((LinearLayout) a.findViewById(R.id.persion_content_lly)).getChildCount());
	}

	@Test
	public void oneKeyInviteListsActivatedAndWaitingMembers() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.PARENT);
		ClassOneKeyInviteActivity a = flow.start(ClassOneKeyInviteActivity.class,
				new Intent().putExtra("tClass", schoolClass()));
		// Both counts come from the same answer, so one poll covers both.
		ClassfeeFlow.waitFor(() -> "待激活(1人)".equals(ClassfeeFlow.text(a, R.id.inviteing_count)));
		assertEquals("累计激活(1人)", ClassfeeFlow.text(a, R.id.invited_count));

		// Clicking the waiting count switches the list to the adapter for members not yet
		// activated; the list wraps it in a HeaderViewListAdapter.
		ClassfeeFlow.click(a, R.id.inviteing_count);
		ListView list = (ListView) a.findViewById(R.id.listview);
		assertEquals(ClassOneKeyUnInviteAdapter.class,
				((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getClass());
	}
}
