/*
 * Tests the teacher's sent box and its read statistics. Read receipts are posted straight to the
 * server as the parent, so the counts the teacher sees are fixed before any screen opens. The
 * notice tab's left and right switch toggles between the received and sent lists. Opening a sent
 * notice shows the per-notice statistics that 516 answers.
 */
package cn.dorrarel.xxt2.test.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import cn.dorrarel.xxt2.activity.notify.SendNoticeInfoActivity;

import com.qt.Apollo.TNotice;
import com.qt.Apollo.TReqAckNoticeStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The send box and read statistics: the teacher's "发送" list (503) holds what he sent; opening it
 * (SendNoticeInfoActivity, 516) shows how many read it, as the parents' receipts left it.
 */
@RunWith(RobolectricTestRunner.class)
public class SendBoxTest {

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
	public void teacherSeesWhoReadHisNotice() throws Exception {
		TNotice notice = flow.teacherSends("下周一交作业本", 2, 1);
		// The parent's receipt for child 20001 is posted directly (507), so exactly one reader is
		// recorded before the teacher looks.
		flow.server.state().userById("10001").token = "t-notify-10001";
		assertEquals(0, flow.post("10001", "t-notify-10001", 507,
				new TReqAckNoticeStatus("" + notice.iNoticeId, "10001", "20001", 1)).getIResult());
		flow.teacherOpensNoticeTab();
		// the switch's 发送 shows what he sent, 接收 what he received (nothing)
		flow.walker.click("right");
		// The list row shows readers over receivers: one read out of the four who received it.
		assertTrue(flow.walker.describe(), flow.walker.describe().contains("已读: 1/4"));
		flow.walker.click("left");
		assertTrue(flow.walker.describe(), flow.walker.describe().contains("暂时没有通知"));
		flow.walker.click("right");
		flow.walker.clickRow("下周一交作业本");
		assertTrue(flow.walker.describe() + flow.server.log, flow.walker.waitFor(SendNoticeInfoActivity.class, 20000));
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(516, 1, 15000));
		flow.walker.settle(500);
		// one of three students' parents read it; the other teacher has not; four received it
		assertEquals("已阅读(1)人", flow.text("readtv"));
		assertEquals("未阅读(3)人", flow.text("unreadtv"));
		assertEquals("4人", flow.text("totla_stu_size"));
		// the unread list holds the three it counts, the other teacher among them
		flow.walker.click("unreadtv");
		// The ListView's adapter is a HeaderViewListAdapter, whose count includes header and
		// footer views. The wrapped adapter's count gives only the data rows.
		assertEquals(3, ((HeaderViewListAdapter) ((ListView) flow.walker.find("replyList")).getAdapter())
				.getWrappedAdapter().getCount());
		flow.walker.scroll("赵老师");
		assertTrue(flow.walker.describe(), flow.walker.describe().contains("#item_name 赵老师"));
	}

	/** Scrolled to its end, the sent list is dragged back up to its first notice and refreshes once (503); no pull-up footer stays. */
	@Test
	public void sentListScrollsBackUpAndRefreshesOnce() throws Exception {
		// Six notices are sent so the list runs past one screen. After scrolling to 第1条通知, 第6条通知
		// is out of view.
		for (int i = 1; i <= 6; i++) {
			flow.teacherSends("第" + i + "条通知", 2, 1);
		}
		flow.teacherOpensNoticeTab();
		flow.walker.click("right");
		flow.walker.scroll("第1条通知");
		assertFalse(flow.walker.describe(), flow.walker.describe().contains("第6条通知"));
		// The 503 count is taken before the pull, so the checks below see exactly one extra
		// request.
		int sent = flow.count(503);
		flow.walker.pull("pulllistView");
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(503, sent + 1, 15000));
		flow.walker.settle(300);
		// Comparing to sent + 1 after settling proves the pull refreshed once and not twice.
		assertEquals(sent + 1, flow.count(503));
		assertTrue(flow.walker.describe(), flow.walker.describe().contains("第6条通知"));
		assertFalse(flow.walker.describe(), flow.shows("正在加载..."));
	}
}
