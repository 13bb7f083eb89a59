/*
 * Checks the points mall and the bean dialogs for user 10001. setUp stores one task for that user
 * through BeansBiz. The first test fills the cached total and its time stamp before the screen is
 * built, reads the total and the task row, and shows a BeanDialog whose change must be added to
 * the stored task. The second test checks that the dialog activity closes when it has nothing to
 * show.
 */
package cn.dorrarel.xxt2.test.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.hotpoint.BeansDialogActivity;
import cn.dorrarel.xxt2.activity.hotpoint.PointMallAcitvity;
import cn.dorrarel.xxt2.activity.hotpoint.pojos.PetitsChange;
import cn.dorrarel.xxt2.biz.BeansBiz;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.websocket.pojos.Beans;
import cn.dorrarel.xxt2.widget.BeanDialog;
import stubs.server.StubServer;

/**
 * Points mall and bean dialogs: a bean total cached less than a minute ago is shown with the
 * stored tasks, and a bean change counts into its task.
 */
@RunWith(RobolectricTestRunner.class)
public class PointMallTest {

	private StubServer server;

	private Context context;

	@Before
	public void setUp() {
		server = MainTestSupport.startServer();
		MainTestSupport.logIn(server, "10001");
		context = RuntimeEnvironment.getApplication();
		// One task: id 7, done 1 of a maximum of 5. The list row shows it as "1/5".
		List<Beans> tasks = new ArrayList<Beans>();
		Beans sign = new Beans();
		sign.Taskid = 7;
		sign.Name = "签到";
		sign.Current = 1;
		sign.Max = 5;
		sign.Unit = "+1";
		tasks.add(sign);
		new BeansBiz(context).saveBeanTask(tasks, "10001");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void recentCacheShowsTotalAndTasksAndBeanChangeCounts() {
		PreferencesHelper helper = new PreferencesHelper(context);
		helper.setInt("BEAN_SUM", 12);
		// The time stamp is now, so the screen takes the cached 12 instead of asking for a new
		// total.
		helper.setLong("BEAN_DATE_TAG", System.currentTimeMillis());
		PointMallAcitvity a = Robolectric.buildActivity(PointMallAcitvity.class).setup().get();

		assertEquals("12", ((TextView) a.findViewById(R.id.bean_count)).getText().toString());
		ListView list = (ListView) a.findViewById(R.id.point_list);
		assertEquals(1, list.getAdapter().getCount());
		TextView statistics = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.point_item_statistics);
		assertEquals("1/5", statistics.getText().toString());

		PetitsChange pc = new PetitsChange();
		pc.Taskid = 7;
		pc.Name = "签到";
		pc.Number = 2;
		// Showing the dialog adds the change to task 7 in storage: Current 1 plus Number 2 gives
		// 3.
		new BeanDialog(a, pc).show();
		assertEquals(3, new BeansBiz(context).getBeansTasks("10001").get(0).Current);
	}

	@Test
	public void beansDialogWithoutChangeCloses() {
		// The intent carries no extras, so there is no bean change and the activity must be
		// finishing right after setup.
		BeansDialogActivity a = Robolectric.buildActivity(BeansDialogActivity.class, new Intent(context,
				BeansDialogActivity.class)).setup().get();
		assertTrue(a.isFinishing());
	}
}
