/*
 * Robolectric tests of class fees collected through notices, run through a NotifyFlow with a UI
 * walker and a stub server. Each test gets a fresh flow in setUp. Teacher tests fill in the
 * collect screen and then read the sent notice out of server state. Parent tests first make the
 * teacher send a type-9 fee notice, then open it and pay, choosing the payment screen's outcome
 * beforehand with setNextResultForTest. Failing waits report the walker's screen description,
 * often with the server log, so a timeout shows where the flow stopped.
 */
package cn.dorrarel.xxt2.test.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.ClassFeeManagerActivity;
import cn.dorrarel.xxt2.activity.notify.ClassFeeCollectActivity;
import cn.dorrarel.xxt2.activity.notify.ClassFeeCollectPayActivity;
import cn.dorrarel.xxt2.activity.notify.NoticeInfoActivity;
import cn.dorrarel.xxt2.activity.notify.SelectClassFeeReceiverActivity;
import cn.dorrarel.xxt2.activity.notify.SendNoticeInfoActivity;
import cn.dorrarel.xxt2.widget.date.WheelView;

import com.pingplusplus.android.PaymentActivity;
import com.qt.Apollo.TNotice;
import com.qt.Apollo.TNoticeReplyMessage;
import com.qt.Apollo.TReqNoticeReplySend;

import java.util.Calendar;
import java.util.SimpleTimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.NotifyCommands;

/**
 * Class fees by notice: the teacher collects (ClassFeeCollectActivity: amount, end day, text;
 * sent as a type-9 notice), the parent pays from the notice (ClassFeeCollectPayActivity, charge
 * 1030, payment stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class ClassFeeTest {

	private NotifyFlow flow;

	@Before
	public void setUp() {
		flow = new NotifyFlow();
	}

	@After
	public void tearDown() {
		// Resets the payment outcome so a "success" set by one test does not carry into the next;
		// paymentThatIsNotMadeShowsFailure sets none and expects the unpaid result.
		PaymentActivity.setNextResultForTest("cancel");
		flow.close();
	}

	/** The date dialog set to the day that many days after today (UTC+8, as the screen counts days). */
	private void chooseDay(int days) {
		flow.walker.click("type_linear");
		Dialog dialog = flow.walker.dialog();
		// Dates are counted in UTC+8 so the day picked matches the screen's, even when the UTC
		// date differs near midnight.
		Calendar now = Calendar.getInstance(new SimpleTimeZone(8 * 3600 * 1000, "UTC+8"));
		Calendar chosen = (Calendar) now.clone();
		chosen.add(Calendar.DAY_OF_MONTH, days);
		WheelView year = (WheelView) dialog.findViewById(R.id.select_date_year);
		WheelView month = (WheelView) dialog.findViewById(R.id.select_date_month);
		WheelView day = (WheelView) dialog.findViewById(R.id.select_date_day);
		// The year wheel moves by the year difference from wherever it stands, the month wheel
		// takes the 0-based Calendar.MONTH, and the day wheel takes the day minus one. For
		// example, 31 December plus one day gives year +1, month 0 and day 0.
		year.setCurrentItem(year.getCurrentItem() + chosen.get(Calendar.YEAR) - now.get(Calendar.YEAR));
		month.setCurrentItem(chosen.get(Calendar.MONTH));
		day.setCurrentItem(chosen.get(Calendar.DAY_OF_MONTH) - 1);
		dialog.findViewById(R.id.select_date_sure).performClick();
		// Lets the screen handle the confirmation before the caller reads toasts or fields.
		flow.walker.idle();
	}

	@Test
	public void teacherCollectsClassFeeByNotice() {
		// the adviser is the class's payment administrator: 班班's 更多 offers 收班费
		flow.teacherOpensNoticeTab();
		flow.walker.click("top_bar_right_iv");
		flow.walker.click("收班费");
		assertTrue(flow.walker.describe(), flow.walker.waitFor(ClassFeeCollectActivity.class, 10000));
		flow.walker.settle(200);
		// Chooses class 1 on the receiver screen and returns to the collect screen.
		flow.pickClass(SelectClassFeeReceiverActivity.class, 1, ClassFeeCollectActivity.class);
		assertEquals("一年级(1)班", flow.text("notice_txt"));
		flow.walker.type("notice_type", "20");
		// Tomorrow is accepted, whereas day 0 is refused, as aDayTooSoonIsRefused shows.
		chooseDay(1);
		flow.walker.type("recipient_edit", "本学期班费每人20元");
		flow.walker.click("top_bar_right_btn");
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(501, 1, 20000));
		// The first notice sent by teacher 10002 is the one just submitted.
		TNotice notice = NotifyCommands.sentBy(flow.server.state(), "10002").get(0);
		assertEquals(9, notice.iType);
		assertEquals(2000, notice.tContent.classFee.perCapitaFee);
		assertEquals("本学期班费每人20元", notice.tContent.content);
	}

	@Test
	public void aDayTooSoonIsRefused() {
		// Opens the collect screen directly, without picking a class, because only the date check
		// is under test.
		flow.logIn(NotifyFlow.TEACHER, NotifyFlow.TEACHER_PWD);
		flow.walker.open(new Intent(flow.walker.app(), ClassFeeCollectActivity.class));
		chooseDay(0);
		assertTrue(flow.walker.newToasts().contains("老师说一天可能收不齐班费"));
		// The refused day leaves the time field empty.
		assertEquals("", flow.text("time"));
	}

	/** The parent logs in and opens 本学期班费 from the notice tab. */
	private void parentOpensTheFeeNotice() throws Exception {
		flow.logIn(NotifyFlow.PARENT, NotifyFlow.PARENT_PWD);
		flow.openNoticeTab();
		// Waits for the 505 answer so the notice row exists before clickRow looks for it.
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(505, 1, 15000));
		flow.walker.settle(300);
		flow.walker.clickRow("本学期班费");
		assertTrue(flow.walker.describe() + flow.server.log, flow.walker.waitFor(NoticeInfoActivity.class, 20000));
	}

	private void openPayScreen() throws Exception {
		flow.teacherSends("本学期班费", 9, 0);
		parentOpensTheFeeNotice();
		flow.walker.settle(300);
		// the fee card and its 马上缴 are shown
		assertTrue(flow.walker.describe(), flow.walker.describe().contains("¥20.00"));
		flow.walker.click("马上缴");
		assertTrue(flow.walker.describe() + flow.server.log, flow.walker.waitFor(ClassFeeCollectPayActivity.class, 20000));
	}

	@Test
	public void teacherSeesTheFeeAndWhoHasNotPaid() throws Exception {
		flow.teacherSends("本学期班费", 9, 0);
		flow.teacherOpensNoticeTab();
		flow.openSentList();
		// three students to pay, in the list and in the notice's unpaid list (517)
		assertTrue(flow.walker.describe(), flow.walker.describe().contains("已缴: 0/3"));
		flow.walker.clickRow("本学期班费");
		assertTrue(flow.walker.describe() + flow.server.log, flow.walker.waitFor(SendNoticeInfoActivity.class, 20000));
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(517, 1, 15000));
		flow.walker.settle(500);
		// The unpaid count matches the three students in the list row.
		assertEquals("待收成员(3)人", flow.text("unreadtv"));
		// it opens on the paid tab, with that tab's empty text
		assertEquals("没有上缴成员，去待缴成员列表通知他们马上缴班费吧~", flow.text("empty"));
		assertTrue(flow.walker.describe(), flow.walker.find("total_count").isShown());
		// The total is 3 students × 20 = 60.
		assertEquals("60", flow.text("total_count"));
	}

	@Test
	public void paymentThatIsNotMadeShowsFailure() throws Exception {
		openPayScreen();
		// No outcome is set here, so the payment screen returns the "cancel" left by tearDown.
		flow.walker.click("entrance_to_login");
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(1030, 1, 15000));
		flow.walker.settle(500);
		// Back on the pay screen once the payment activity returns, now showing the failure text
		// and the retry label.
		assertTrue(flow.walker.describe() + flow.server.log, flow.walker.waitFor(ClassFeeCollectPayActivity.class, 20000));
		assertEquals("班费支付失败", flow.text("message"));
		assertEquals("继续支付", flow.text("entrance_to_login"));
	}

	@Test
	public void paymentThePaymentServiceConfirmsShowsSuccess() throws Exception {
		openPayScreen();
		// Set before the click so this payment reports success.
		PaymentActivity.setNextResultForTest("success");
		flow.walker.click("entrance_to_login");
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(1030, 1, 15000));
		flow.walker.settle(500);
		assertTrue(flow.walker.describe() + flow.server.log, flow.walker.waitFor(ClassFeeCollectPayActivity.class, 20000));
		assertEquals("班费支付成功", flow.text("message"));
	}

	@Test
	public void feePaidFromClassFeeManagementIsMarkedOnTheChildItWasPaidFor() throws Exception {
		// 陈家长's 阿明 and 张小红 are both in 一年级(1)班: the notice comes once for each
		flow.teacherSends("本学期班费", 9, 0);
		// This parent has two children in the class, so the management list has a row for each.
		flow.logIn("13800000004", NotifyFlow.PARENT_PWD);
		flow.walker.click("classes");
		assertTrue(flow.waitAnswered(303, 1, 15000));
		flow.walker.settle(300);
		flow.walker.click("class_fee_card");
		assertTrue(flow.walker.waitFor(ClassFeeManagerActivity.class, 10000));
		assertTrue(flow.waitAnswered(57, 1, 15000));
		flow.walker.settle(300);
		flow.walker.scroll("pulllistView");
		// Index 1 is the second donate button after scrolling; the pay screen then names 张小红 as
		// the child.
		flow.walker.click("btn_donate", 1);
		assertTrue(flow.walker.waitFor(ClassFeeCollectPayActivity.class, 10000));
		assertEquals("张小红", flow.text("verify_status"));
		PaymentActivity.setNextResultForTest("success");
		flow.walker.click("entrance_to_login");
		assertTrue(flow.waitAnswered(1030, 1, 15000));
		flow.walker.settle(500);
		assertEquals("班费支付成功", flow.text("message"));
		flow.walker.back();
		assertTrue(flow.walker.waitFor(ClassFeeManagerActivity.class, 10000));
		String rows = flow.walker.describe();
		// 张小红's row is paid, and 阿明's (the first) still waits
		assertTrue(rows, rows.indexOf("#tv_status 未缴") < rows.indexOf("#tv_status 已缴"));
	}

	/** The fee card is refreshed (510) and the screen laid out again; the reply under the notice is listed once. */
	@Test
	public void classFeeNoticeListsItsReplyOnce() throws Exception {
		TNotice notice = flow.teacherSends("本学期班费", 9, 1);
		// Gives user 10001 the token used in the post below, so the reply is accepted with result
		// 0.
		flow.server.state().userById("10001").token = "t-notify-10001";
		TNoticeReplyMessage m = new TNoticeReplyMessage(0, 0, "明天交", 2, "10002", "10001", "王家长", "",
				"" + System.currentTimeMillis(), 1, (short) 0, "20001", "王小明", notice.iNoticeId, "");
		assertEquals(0, flow.post("10001", "t-notify-10001", 1300, new TReqNoticeReplySend(m)).getIResult());
		parentOpensTheFeeNotice();
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(510, 1, 15000));
		// The list is asked for twice (two 1301 answers), yet the wrapped adapter below must still
		// hold one reply.
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(1301, 2, 15000));
		flow.walker.settle(500);
		// getWrappedAdapter drops the header and footer rows and counts replies only.
		assertEquals(1, ((HeaderViewListAdapter) ((ListView) flow.walker.find("listView")).getAdapter())
				.getWrappedAdapter().getCount());
	}
}
