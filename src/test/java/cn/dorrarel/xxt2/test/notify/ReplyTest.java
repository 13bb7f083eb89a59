/*
 * Tests replies on a notice in both directions. The parent's reply is sent through
 * NoticeInfoActivity's comment box. The teacher's reply box is reached from the sent list through
 * SendNoticeInfoActivity. Every reply lands in the single stored notice's replies list, and
 * replies() reads that list. Each 1300 answer is counted across the whole test, so a second reply
 * waits for a count of 2. The third argument of teacherSends is 1 where a reply box is expected
 * and 0 where it is hidden.
 */
package cn.dorrarel.xxt2.test.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.dorrarel.xxt2.activity.notify.NoticeInfoActivity;
import cn.dorrarel.xxt2.activity.notify.NoticeReplyActivity;
import cn.dorrarel.xxt2.activity.notify.SendNoticeInfoActivity;

import com.qt.Apollo.TNotice;
import com.qt.Apollo.TNoticeReplyMessage;
import com.qt.Apollo.TReqNoticeReplySend;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.NotifyCommands;

/**
 * Replies: the parent answers a notice that allows replies from NoticeInfoActivity (1300); the
 * teacher opens the reply box from the notice's statistics (NoticeReplyActivity, 1301) and
 * answers in the same thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyTest {

	private NotifyFlow flow;

	@Before
	public void setUp() {
		flow = new NotifyFlow();
	}

	@After
	public void tearDown() {
		flow.close();
	}

	private List<TNoticeReplyMessage> replies() {
		// Re-reads the store on every call, so each call reflects the replies stored up to that
		// moment.
		return NotifyCommands.store(flow.server.state()).notices.get(0).replies;
	}

	@Test
	public void parentRepliesFromTheNotice() throws Exception {
		flow.teacherSends("请确认出席", 2, 1);
		flow.logIn(NotifyFlow.PARENT, NotifyFlow.PARENT_PWD);
		flow.openNoticeTab();
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(505, 1, 15000));
		flow.walker.settle(300);
		flow.walker.clickRow("请确认出席");
		assertTrue(flow.walker.describe() + flow.server.log, flow.walker.waitFor(NoticeInfoActivity.class, 20000));
		// an empty reply cannot be sent
		assertFalse(flow.walker.click("send_comment_btn"));
		flow.walker.type("notice_comment_et", "会准时到");
		flow.walker.click("send_comment_btn");
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(1300, 1, 15000));
		flow.walker.type("notice_comment_et", "孩子爸爸去");
		flow.walker.click("send_comment_btn");
		// The second reply is the second 1300 answer of the test, hence the count of 2.
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(1300, 2, 15000));
		flow.walker.settle(300);
		assertEquals(2, replies().size());
		assertEquals("会准时到", replies().get(0).content);
		// The reply is filed under child 20001, the child the parent's reply is tied to.
		assertEquals("20001", replies().get(0).childid);
		// both replies are shown under the notice
		String screen = flow.walker.describe();
		assertTrue(screen, screen.contains("会准时到") && screen.contains("孩子爸爸去"));
	}

	@Test
	public void teacherAnswersInTheReplyBox() throws Exception {
		TNotice notice = flow.teacherSends("请确认出席", 2, 1);
		// Giving user 10001 this token lets the direct post below be accepted for that user
		// without a log-in through the screens.
		flow.server.state().userById("10001").token = "t-notify-10001";
		// The reply carries notice.iNoticeId so the server files it under the seeded notice. It
		// reaches the server before the teacher opens anything.
		TNoticeReplyMessage m = new TNoticeReplyMessage(0, 0, "会准时到", 2, "10002", "10001", "王家长", "",
				"" + System.currentTimeMillis(), 1, (short) 0, "20001", "王小明", notice.iNoticeId, "");
		// getIResult 0 is the success result the test requires from the 1300 post.
		assertEquals(0, flow.post("10001", "t-notify-10001", 1300, new TReqNoticeReplySend(m)).getIResult());
		flow.teacherOpensNoticeTab();
		flow.openSentList();
		flow.walker.clickRow("请确认出席");
		assertTrue(flow.walker.describe() + flow.server.log, flow.walker.waitFor(SendNoticeInfoActivity.class, 20000));
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(516, 1, 15000));
		// a notice that takes replies opens on its replies: the first tap on a row opens the box
		flow.walker.settle(300);
		// The count in the label comes from the single reply posted above.
		assertEquals("回复(1)", flow.text("textView1"));
		flow.walker.click("会准时到");
		assertTrue(flow.walker.describe() + flow.server.log, flow.walker.waitFor(NoticeReplyActivity.class, 20000));
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(1301, 1, 15000));
		flow.walker.settle(300);
		assertTrue(flow.walker.describe(), flow.walker.describe().contains("会准时到"));
		assertFalse(flow.walker.click("send_comment_btn"));
		flow.walker.type("notice_comment_et", "好的，谢谢");
		flow.walker.click("send_comment_btn");
		// The first 1300 was the direct post, so the teacher's answer is the second.
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(1300, 2, 15000));
		assertEquals(2, replies().size());
		// Index 1 shows the answer was appended after the parent's reply. The childid 20001 shows
		// it stayed in the same thread.
		assertEquals("好的，谢谢", replies().get(1).content);
		assertEquals("20001", replies().get(1).childid);
	}

	@Test
	public void aNoticeWithoutRepliesHasNoReplyBox() throws Exception {
		flow.teacherSends("只读通知", 2, 0);
		flow.logIn(NotifyFlow.PARENT, NotifyFlow.PARENT_PWD);
		flow.openNoticeTab();
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(505, 1, 15000));
		flow.walker.settle(300);
		flow.walker.clickRow("只读通知");
		assertTrue(flow.walker.describe() + flow.server.log, flow.walker.waitFor(NoticeInfoActivity.class, 20000));
		// With 0 as the third argument, the whole bottom send layout is GONE rather than just
		// disabled.
		assertEquals(android.view.View.GONE, flow.walker.find("send_bottom_layout").getVisibility());
	}
}
