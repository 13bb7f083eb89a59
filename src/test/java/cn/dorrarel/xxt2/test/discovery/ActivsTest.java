/*
 * Runs the activity screens end to end against the stub server through DiscoveryFlow: the list
 * answers command 202, details 203 and joining 204, and a paid join leads to the payment screen,
 * where payment stays unfinished. Each test logs in as the parent, drives the screens through
 * flow.walker, and checks both the screens and what the server stored. Progress is measured by
 * counting answered lines in the server's log, so waits use running totals.
 */
package cn.dorrarel.xxt2.test.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dorrarel.xxt2.activity.discovery.activs.ActivsApplyActivity;
import cn.dorrarel.xxt2.activity.discovery.activs.ActivsDetialActivity;
import cn.dorrarel.xxt2.activity.discovery.activs.ActivsListActivity;
import cn.dorrarel.xxt2.activity.discovery.activs.ActivsPayActivity;
import stubs.server.DiscoveryCommands;

/**
 * Activities (zeus): the list (202), details (203) and joining (204); a paid one goes on to the
 * payment screen, which the payment stand-in leaves unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivsTest {

	/**
	 * A new flow per test starts a fresh server and walker.
	 */
	private DiscoveryFlow flow;

	@Before
	public void setUp() {
		flow = new DiscoveryFlow();
		flow.logIn(DiscoveryFlow.PARENT);
	}

	@After
	public void tearDown() {
		// Stops the walker and the server, so the next test starts on a clean state.
		flow.close();
	}

	/** DiscoveryFragment's "more activities": list, details, join a free one. */
	@Test
	public void joinAFreeActivity() throws Exception {
		openDetails("亲子运动会");
		assertEquals("参加活动", text("join_tv"));
		assertEquals("免费", text("price_tv"));

		flow.walker.click("join_tv");
		assertTrue(flow.walker.current() instanceof ActivsApplyActivity);
		flow.walker.type("edit_name", "王家长");
		flow.walker.type("edit_phone", "13800000001");
		// The count starts at 1, so one step up gives the 2 that the stored join must carry.
		flow.walker.click("count_up_tv");
		// Draining toasts here means the later check sees only the toasts shown after this point.
		flow.toasts();
		flow.walker.click("done_btn");
		assertTrue(flow.waitAnswered("thrift 204 -> 0", 1, 5000));
		assertTrue(flow.walker.waitFor(ActivsDetialActivity.class, 3000));
		assertEquals("[报名成功]", flow.toasts().toString());
		// Joins are kept by activity id, one entry per submitted form.
		List<DiscoveryCommands.Join> joins = flow.disc().joins.get(60001L);
		assertEquals(1, joins.size());
		assertEquals(2, joins.get(0).count);
		assertEquals("13800000001", joins.get(0).phone);

		// back on the details, reloaded on resume: joined
		assertTrue(flow.waitAnswered("thrift 203 -> 0", 2, 5000));
		flow.walker.settle(200);
		assertEquals("已参与", text("join_tv"));
	}

	/** A paid activity: the order goes to the payment screen; the payment stand-in leaves it unpaid. */
	@Test
	public void paidActivityStaysUnpaid() throws Exception {
		openDetails("科技馆研学");
		assertEquals("￥25.00", text("price_tv"));
		flow.walker.click("join_tv");
		flow.walker.type("edit_name", "王家长");
		flow.walker.type("edit_phone", "13800000001");
		assertEquals("￥25.00", text("money_tv"));
		flow.walker.click("done_btn");
		assertTrue(flow.waitAnswered("thrift 204 -> 0", 1, 5000));
		assertTrue(flow.walker.waitFor(ActivsPayActivity.class, 3000));
		assertEquals("￥25.00", text("money_tv"));
		// The order number shown must be the one the server stored for this join.
		assertEquals(flow.disc().joins.get(60002L).get(0).orderno, text("order_tv"));

		flow.toasts();
		flow.walker.click("pay_btn");
		// Paying sends a jce 1030 request, yet the screen stays on payment and shows the
		// unfinished toast.
		assertTrue(flow.waitAnswered("jce 1030 -> 0", 1, 5000));
		flow.walker.settle(300);
		assertTrue(flow.walker.current() instanceof ActivsPayActivity);
		assertEquals("[支付未完成]", flow.toasts().toString());
	}

	/** A wrong phone number is refused before anything is sent; the count stays within min..max. */
	@Test
	public void applyChecksPhoneAndCount() throws Exception {
		openDetails("亲子运动会");
		flow.walker.click("join_tv");
		// From 1, two steps up reach 3, where the up control must turn disabled.
		assertFalse("at the minimum", flow.walker.find("count_down_tv").isEnabled());
		flow.walker.click("count_up_tv");
		flow.walker.click("count_up_tv");
		assertEquals("3", text("tv_count"));
		assertFalse("at the maximum", flow.walker.find("count_up_tv").isEnabled());

		flow.walker.type("edit_name", "王家长");
		flow.walker.type("edit_phone", "12345");
		flow.toasts();
		flow.walker.click("done_btn");
		flow.walker.settle(300);
		assertEquals("[手机号有误]", flow.toasts().toString());
		// No 204 answer at all, so the phone check ran before any request.
		assertEquals(0, flow.answered("thrift 204 "));
	}

	/** An ended activity cannot be joined. */
	@Test
	public void endedActivityCannotBeJoined() throws Exception {
		openDetails("春季植树");
		assertEquals("已过期", text("join_tv"));
		assertFalse(flow.walker.find("join_tv").isEnabled());
	}

	/** The details' share menu copies the activity's link (it copied an empty one before). */
	@Test
	public void activityLinkIsCopied() throws Exception {
		openDetails("亲子运动会");
		flow.walker.click("top_bar_right_iv");
		flow.walker.click("img_link");
		android.content.ClipboardManager clipboard = (android.content.ClipboardManager) flow.walker.app()
				.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
		String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
		// The link is checked only for the share path with this activity's id and type 4.
		assertTrue(link, link.contains("/web/activity/share?id=60001&type=4"));
	}

	private void openDetails(String title) throws Exception {
		flow.open(flow.intent(ActivsListActivity.class));
		// The list must be loaded before the row can be scrolled to and clicked.
		assertTrue(flow.waitAnswered("thrift 202 -> 0", 1, 5000));
		flow.walker.settle(200);
		flow.walker.scroll(title);
		flow.walker.click(title);
		assertTrue(flow.walker.waitFor(ActivsDetialActivity.class, 3000));
		int before = flow.answered("thrift 203 -> 0");
		// The 203 answer may already be in by now; if before is 1 the wait returns at once, and if
		// it is 0 the wait still needs one.
		assertTrue(flow.waitAnswered("thrift 203 -> 0", Math.max(1, before), 5000));
		flow.walker.settle(300);
		assertEquals(title, text("title_tv"));
	}

	private String text(String id) {
		// Looks the view up by its id name; it must be a TextView or the cast fails.
		return ((TextView) flow.walker.find(id)).getText().toString();
	}
}
