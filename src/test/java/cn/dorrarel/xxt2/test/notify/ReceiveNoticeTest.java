/*
 * Tests the parent's side of notices through NotifyFlow. A notice is seeded as sent by the
 * teacher, then the parent logs in and opens the notice tab. Each test waits until the server has
 * answered the list request before it touches the screen. Assertions read both the screen, through
 * flow.walker, and the server's stored notices, through NotifyCommands.store. A fresh NotifyFlow
 * is built before every test and closed after it, so no server state carries from one test to the
 * next.
 */
package cn.dorrarel.xxt2.test.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.dorrarel.xxt2.activity.notify.NoticeInfoActivity;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeMessageCopy;
import cn.dorrarel.xxt2.biz.NoticeBiz;

import com.qt.Apollo.TNotice;
import com.qt.Apollo.TNoticeMessage;
import com.qt.Apollo.TNoticeText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.NotifyCommands;

/**
 * Receiving and reading: what the teacher sent is what the parent's notice tab lists (505); the
 * parent opens it (NoticeInfoActivity) and the read receipt (507) reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveNoticeTest {

	private NotifyFlow flow;

	@Before
	public void setUp() {
		flow = new NotifyFlow();
	}

	@After
	public void tearDown() {
		flow.close();
	}

	@Test
	public void parentReadsTheTeachersNoticeAndTheServerCountsItRead() throws Exception {
		// The returned notice is kept so its id can be matched against the server's stored copy
		// once the read receipt arrives.
		TNotice notice = flow.teacherSends("周五下午放假", 2, 1, "ad_1.png");
		flow.logIn(NotifyFlow.PARENT, NotifyFlow.PARENT_PWD);
		flow.openNoticeTab();
		// Waits for the first answer to 505; on a timeout the message carries the screen
		// description and the server log.
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(505, 1, 15000));
		// Lets the UI work queued by the answer run before the row text is clicked.
		flow.walker.settle(300);
		// a tap on the notice's text opens it, as a tap on its row does
		flow.walker.click("周五下午放假");
		assertTrue(flow.walker.describe() + flow.server.log, flow.walker.waitFor(NoticeInfoActivity.class, 20000));
		assertEquals("周五下午放假", flow.text("notice_content"));
		assertEquals("王小明", flow.text("receive_name"));
		// its picture is shown
		android.view.ViewGroup pictures = (android.view.ViewGroup) flow.walker.find("image_container");
		assertTrue(flow.walker.describe(), pictures.isShown() && pictures.getChildCount() == 1);
		// The read receipt is awaited only after NoticeInfoActivity is showing, because opening
		// the notice is what sends it.
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(507, 1, 15000));
		// get(0) is the single notice this test seeded.
		NotifyCommands.Sent sent = NotifyCommands.store(flow.server.state()).notices.get(0);
		assertEquals(notice.iNoticeId, sent.notice.iNoticeId);
		// readedNum counts receipts, so one parent opening the notice gives exactly 1.
		assertEquals(1, sent.notice.readedNum);
	}

	@Test
	public void parentWithoutNoticesSeesTheEmptyList() {
		flow.logIn(NotifyFlow.PARENT, NotifyFlow.PARENT_PWD);
		flow.openNoticeTab();
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(505, 1, 15000));
		flow.walker.settle(300);
		// Nothing was seeded, so the answered 505 holds no notices and the list shows its empty
		// text.
		assertTrue(flow.walker.describe(), flow.shows("暂时没有通知"));
	}

	@Test
	public void ignoringUnreadMarksEveryNoticeReadOnTheServer() throws Exception {
		flow.teacherSends("第一条", 2, 0);
		flow.teacherSends("第二条", 2, 0);
		flow.logIn(NotifyFlow.PARENT, NotifyFlow.PARENT_PWD);
		flow.openNoticeTab();
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(505, 1, 15000));
		flow.walker.settle(300);
		// The top bar's right icon opens the menu that holds 忽略未读, and its 确定 confirms the action.
		flow.walker.click("top_bar_right_iv");
		flow.walker.settle(200);
		flow.walker.click("忽略未读");
		flow.walker.click("确定");
		// Only after 513 is answered does the store reflect the change. Messages for other
		// receivers are not checked, only those addressed to uid 10001.
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(513, 1, 15000));
		for (NotifyCommands.Sent s : NotifyCommands.store(flow.server.state()).notices) {
			for (NotifyCommands.Msg m : s.msgs) {
				if ("10001".equals(m.receiverUid)) {
					assertEquals(1, m.read);
				}
			}
		}
	}

	@Test
	public void twoAccountsOnOneDeviceEachKeepTheirCopyOfTheSameNotice() {
		// Index 7 and the content "周五下午放假" are stored under two uids through NoticeBiz on the
		// app's database, with no server involved.
		TNoticeMessage message = new TNoticeMessage();
		message.index = 7;
		message.tContent = new TNoticeText();
		message.tContent.content = "周五下午放假";
		NoticeBiz noticeBiz = new NoticeBiz(flow.walker.app());
		noticeBiz.insertTNoticeMessageCopy(new TNoticeMessageCopy(message, "0", "10001"));
		noticeBiz.insertTNoticeMessageCopy(new TNoticeMessageCopy(message, "0", "10003"));
		// Each uid's lookup returns exactly one copy, so the second insert neither replaces nor
		// joins the first.
		assertEquals(1, noticeBiz.getTNoticeMessageCopy("10001", "0").size());
		assertEquals(1, noticeBiz.getTNoticeMessageCopy("10003", "0").size());
	}
}
