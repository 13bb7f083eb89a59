/*
 * Opens the class fee management screen with a class, a child and a committee flag, under a
 * teacher or parent account through ClassfeeFlow. It checks the balance header, the collect button
 * and the withdrawal check. The refusal shows in a dialog and starts no screen. The notice test
 * seeds a class-fee notice in the server state and views it as both sender and receiving parent.
 */
package cn.dorrarel.xxt2.test.classfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassFeeContent;
import com.qt.Apollo.TNotice;
import com.qt.Apollo.TNoticeText;
import com.qt.Apollo.TReceiverObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.ClassFeeManagerActivity;
import cn.dorrarel.xxt2.activity.classfee.IdentityVerifyActivity;
import cn.dorrarel.xxt2.activity.notify.ClassFeeCollectActivity;
import cn.dorrarel.xxt2.activity.notify.ClassFeeCollectPayActivity;
import stubs.server.NotifyCommands;

import java.util.ArrayList;

/**
 * Class fee management (opened from the class page / class fee list with the class, the child and
 * the committee flag): the class's balance, the fee notice, the withdrawal check.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassFeeManagerTest {

	private ClassfeeFlow flow;

	@After
	public void tearDown() {
		flow.close();
	}

	/**
	 * authority is stored on the TClass; the tests pass 1 with the teacher account and 3 with the
	 * parent account.
	 */
	private ClassFeeManagerActivity open(int authority, boolean committee) {
		TClass c = new TClass();
		c.setCid(Integer.parseInt(ClassfeeFlow.CLASS_ID));
		c.setName("一年级(1)班");
		c.setAuthority(authority);
		Intent intent = new Intent();
		intent.putExtra("isCommittee", committee);
		intent.putExtra("class", c);
		intent.putExtra("childId", "20001");
		return flow.start(ClassFeeManagerActivity.class, intent);
	}

	/** The screen's own header: added after the list's pull-to-refresh header, so the last one. */
	private static View header(ClassFeeManagerActivity a) {
		ListView list = ((PullToRefreshListView) a.findViewById(R.id.pulllistView)).getRefreshableView();
		// getHeaderViewsCount() - 1 is the index of the last header, which holds the balance
		// views.
		return list.getAdapter().getView(list.getHeaderViewsCount() - 1, null, list);
	}

	@Test
	public void adviserSeesBalancePassesTransferCheckAndCanCollect() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.TEACHER);
		final ClassFeeManagerActivity a = open(1, false);
		// The balance loads from the server, so the test polls until the header shows 360.00.
		ClassfeeFlow.waitFor(() -> "360.00".equals(ClassfeeFlow.text(header(a), R.id.tv_fee)));
		assertEquals("12.00", ClassfeeFlow.text(header(a), R.id.tv_fee_bb));

		ClassfeeFlow.click(a, R.id.top_bar_right_btn);
		ClassfeeFlow.next(a, ClassFeeCollectActivity.class);

		header(a).findViewById(R.id.llay_withdraw).performClick();
		// Unlike the collect screen, the verify screen is started after a server check, so the
		// test polls for it.
		Intent verify = ClassfeeFlow.waitNext(a, IdentityVerifyActivity.class);
		assertEquals(30001, verify.getIntExtra("cid", 0));
	}

	@Test
	public void committeeParentIsRefusedAtTheTransferCheck() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.PARENT);
		final ClassFeeManagerActivity a = open(3, true);
		ClassfeeFlow.waitFor(() -> "360.00".equals(ClassfeeFlow.text(header(a), R.id.tv_fee)));

		header(a).findViewById(R.id.llay_withdraw).performClick();
		ClassfeeFlow.waitFor(() -> ClassfeeFlow.dialogText().contains("只有班主任可以提现"));
		// No screen may be started when the withdrawal is refused.
		assertNull(Shadows.shadowOf(a).peekNextStartedActivity());
	}

	/** A class-fee notice the adviser sent to the class, as the notify part stores it. */
	private void feeNoticeSent() {
		TNotice n = new TNotice();
		n.iNoticeId = 99001;
		n.sSenderId = ClassfeeFlow.TEACHER;
		n.sSenderTitle = "李老师";
		n.receiverTitle = "一年级(1)班";
		n.iType = 9;
		n.lSendTime = System.currentTimeMillis() / 1000;
		n.ReceiverNum = 1;
		n.tContent = new TNoticeText();
		n.tContent.content = "春游费用";
		n.tContent.classFee = new TClassFeeContent(2000, "2099-01-01", "2026-12-01");
		TReceiverObject to = new TReceiverObject();
		to.objectId = ClassfeeFlow.CLASS_ID;
		n.vReceiver = new ArrayList<TReceiverObject>();
		n.vReceiver.add(to);
		NotifyCommands.Sent sent = new NotifyCommands.Sent();
		sent.notice = n;
		NotifyCommands.Msg m = new NotifyCommands.Msg();
		m.receiverUid = ClassfeeFlow.PARENT;
		m.targetId = "20001";
		m.targetName = "王小明";
		m.objectId = ClassfeeFlow.CLASS_ID;
		sent.msgs.add(m);
		// Goes into the server state of the current flow, so it must be called again after a new
		// flow is made.
		NotifyCommands.store(flow.server.state()).notices.add(sent);
	}

	@Test
	public void feeNoticeIsListedForTheAdviserAndTheParentPaysFromIt() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.TEACHER);
		feeNoticeSent();
		final ClassFeeManagerActivity t = open(1, false);
		final ListView sentList = ((PullToRefreshListView) t.findViewById(R.id.pulllistView)).getRefreshableView();
		// The wrapped adapter's count leaves out the pull-to-refresh and balance headers.
		ClassfeeFlow.waitFor(() -> ((HeaderViewListAdapter) sentList.getAdapter()).getWrappedAdapter().getCount() == 1);
		// The first flow is closed here because tearDown only closes the flow set last.
		flow.close();

		flow = new ClassfeeFlow(ClassfeeFlow.PARENT);
		feeNoticeSent();
		final ClassFeeManagerActivity p = open(3, false);
		final ListView list = ((PullToRefreshListView) p.findViewById(R.id.pulllistView)).getRefreshableView();
		ClassfeeFlow.waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);
		// Index getHeaderViewsCount() is the first notice row, just after the headers.
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("未缴", ClassfeeFlow.text(row, R.id.tv_status));
		row.findViewById(R.id.btn_donate).performClick();
		Intent pay = ClassfeeFlow.next(p, ClassFeeCollectPayActivity.class);
		// The pay screen is opened with from set to 1.
		assertEquals(1, pay.getIntExtra("from", 0));
	}
}
