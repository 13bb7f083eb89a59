/*
 * Checks the message tab's list for teacher 10002. Rows are found by the XXTEntity function id:
 * "114" for the join-class application box filled from the server, and "104" for a chat row read
 * from the local database. Each test prepares its data before the activity is built, waits for the
 * row, checks its texts, and taps it to check which activity starts with what extras.
 */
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
import cn.dorrarel.xxt2.activity.chat.ChatActivity;
import cn.dorrarel.xxt2.activity.classes.JoinClassApplyActivity;
import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import stubs.server.MainCommands;
import stubs.server.StubServer;

/**
 * The message home: the join-class applications the server holds for the teacher become the
 * "进班申请" box, which opens the application list; a conversation kept in the local database shows
 * as its row and opens the chat with its sender.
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
		// The record is added to the server's state before the activity exists, so the first
		// request the message tab sends already finds it.
		MainCommands.auditRecords(server.state()).add(new TAuditRecord("a1", "10001", "王家长", "13800000001", "",
				30001, "申请加入一年级(1)班", 0, System.currentTimeMillis(), 1));

		MainTabActivity a = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		// The message tab's fragment is found by its tag, which is the id of the message radio
		// button.
		final ListView list = (ListView) a.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.message))
				.getView().findViewById(R.id.funtionMsgList);
		// The box row appears only after the server replies, so the test polls for it. rowOf
		// returns -1 until then.
		MainTestSupport.waitFor(() -> rowOf(list, "114") >= 0);
		int position = rowOf(list, "114");
		View row = list.getAdapter().getView(position, null, list);
		assertEquals("进班申请", ((TextView) row.findViewById(R.id.xxt_item_name)).getText().toString());
		assertEquals("申请加入一年级(1)班", ((TextView) row.findViewById(R.id.xxt_item_content)).getText().toString());

		// The row view is passed to the click, and Robolectric records the started intent instead
		// of launching it.
		list.performItemClick(row, position, 0);
		Intent next = Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(JoinClassApplyActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void conversationFromLocalDatabaseShowsAndOpensTheChat() throws Exception {
		// The row's name is taken from the class name field, which is why "王家长" is set through
		// setClassName. The sender is 10001 and the receiver is the logged-in 10002.
		XXTEntity chat = new XXTEntity();
		chat.setuId("10002");
		chat.setFunctionId("104");
		chat.setDrawableId("104");
		chat.setTargetType(0);
		chat.setType(1);
		chat.setDirection(1);
		chat.setFromId("10001");
		chat.setReceverId("10002");
		chat.setClassName("王家长");
		chat.setContent("老师好");
		chat.setTime(String.valueOf(System.currentTimeMillis()));
		// The entity is written for user 10002 before the activity is built, so the first load of
		// the list reads it.
		MainPageDao.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).insertReciveMsg(chat, "10002",
				true);

		MainTabActivity a = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		final ListView list = (ListView) a.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.message))
				.getView().findViewById(R.id.funtionMsgList);
		MainTestSupport.waitFor(() -> rowOf(list, "104") >= 0);
		int position = rowOf(list, "104");
		View row = list.getAdapter().getView(position, null, list);
		assertEquals("王家长", ((TextView) row.findViewById(R.id.xxt_item_name)).getText().toString());
		assertEquals("老师好", ((TextView) row.findViewById(R.id.xxt_item_content)).getText().toString());

		list.performItemClick(row, position, 0);
		Intent next = Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
		// The chat opens with the sender's id and the row's name as its extras.
		assertEquals("10001", next.getStringExtra("flag_id"));
		assertEquals("王家长", next.getStringExtra("flag_name"));
	}

	/**
	 * Scans the adapter items in order and returns the first XXTEntity with this function id. It
	 * returns -1 while the adapter is null or no item matches, so it can be polled.
	 */
	private static int rowOf(ListView list, String functionId) {
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof XXTEntity && functionId.equals(((XXTEntity) item).getFunctionId())) {
				return i;
			}
		}
		return -1;
	}
}
