package cn.dorrarel.xxt2.test.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.qt.Apollo.TAuditRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.JoinClassApplyActivity;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import stubs.server.MainCommands;
import stubs.server.StubServer;

/**
 * The message home: the join-class applications the server holds for the teacher become the
 * "进班申请" box, which opens the application list.
 */
@RunWith(RobolectricTestRunner.class)
public class XXTFragmentTest {

	private StubServer server;

	@Before
	public void setUp() {
		server = MainTestSupport.startServer();
		MainTestSupport.logIn(server, "10002");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void applicationFromServerShowsAsBoxAndOpensApplyList() throws Exception {
		MainCommands.auditRecords(server.state()).add(new TAuditRecord("a1", "10001", "王家长", "13800000001", "",
				30001, "申请加入一年级(1)班", 0, System.currentTimeMillis(), 1));

		MainTabActivity a = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		final ListView list = (ListView) a.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.message))
				.getView().findViewById(R.id.funtionMsgList);
		MainTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

		XXTEntity box = (XXTEntity) list.getAdapter().getItem(0);
		assertEquals("114", box.getFunctionId());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("进班申请", ((TextView) row.findViewById(R.id.xxt_item_name)).getText().toString());
		assertEquals("申请加入一年级(1)班", ((TextView) row.findViewById(R.id.xxt_item_content)).getText().toString());

		list.performItemClick(row, 0, 0);
		Intent next = Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(JoinClassApplyActivity.class.getName(), next.getComponent().getClassName());
	}
}
