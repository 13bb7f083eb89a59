/*
 * Tests the red packet path from an already opened notice. setUp seeds one notice, logs the parent
 * in, waits for 505, opens the notice's row and waits for NoticeInfoActivity, so the test starts
 * on that notice. The test then opens the packet, claims it through the dialog, checks the stored
 * message's flag and finally follows the link to the ranking.
 */
package cn.dorrarel.xxt2.test.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.notify.NoticeInfoActivity;
import cn.dorrarel.xxt2.activity.notify.RedPackageTopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.NotifyCommands;

/**
 * Red packets: a notice sent while the red packet activity runs carries one; the parent opens it
 * from NoticeInfoActivity (1352, RedPackageDialog, 1350) and sees the class ranking
 * (RedPackageTopActivity, 1351).
 */
@RunWith(RobolectricTestRunner.class)
public class RedPackageTest {

	private NotifyFlow flow;

	@Before
	public void setUp() throws Exception {
		flow = new NotifyFlow();
		// This is the only seeded notice, which is why the test reads notices.get(0).
		flow.teacherSends("开学快乐", 2, 0);
		flow.logIn(NotifyFlow.PARENT, NotifyFlow.PARENT_PWD);
		flow.openNoticeTab();
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(505, 1, 15000));
		flow.walker.settle(300);
		flow.walker.clickRow("开学快乐");
		assertTrue(flow.walker.describe() + flow.server.log, flow.walker.waitFor(NoticeInfoActivity.class, 20000));
		flow.walker.settle(300);
	}

	@After
	public void tearDown() {
		flow.close();
	}

	@Test
	public void parentOpensTheRedPacketAndSeesTheRanking() {
		flow.walker.click("imageView");
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(1352, 1, 15000));
		flow.walker.settle(1500);
		Dialog dialog = flow.walker.dialog();
		assertTrue(flow.walker.describe(), dialog != null);
		// The dialog's button is looked up by R.id inside the dialog itself and clicked there
		// directly.
		dialog.findViewById(R.id.imageView2).performClick();
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(1350, 1, 15000));
		flow.walker.settle(300);
		// Keeps the message addressed to uid 10001. If none matches, msg stays null and the
		// assertion below fails with a NullPointerException.
		NotifyCommands.Msg msg = null;
		for (NotifyCommands.Msg m : NotifyCommands.store(flow.server.state()).notices.get(0).msgs) {
			if ("10001".equals(m.receiverUid)) {
				msg = m;
			}
		}
		assertEquals(1, msg.isGetRedPackage);
		flow.walker.click("查看排行榜");
		assertTrue(flow.walker.describe() + flow.server.log, flow.walker.waitFor(RedPackageTopActivity.class, 20000));
		// The ranking screen asks for its data (1351) once it has started, so the activity is
		// awaited first.
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(1351, 1, 15000));
		flow.walker.settle(300);
		// the seed's first packet is 88 fen
		assertTrue(flow.walker.describe(), flow.walker.describe().contains("0.88元"));
		assertTrue(flow.shows("王小明的家长"));
	}
}
