/*
 * Tests of the personal wallet screens against the stub server. They cover: the balance, the pay
 * password prompt before a parent's first withdrawal, adding and deleting a bank card, teacher
 * withdrawals checked against the bean balance, the withdrawal records, paging of the balance
 * detail list, and the mall row's web page title. Bean amounts are in cents: the server's beans
 * are compared with what the screens show and with the amounts typed.
 */
package cn.dorrarel.xxt2.test.classfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.AddBankInfoActivity;
import cn.dorrarel.xxt2.activity.classfee.pojo.BankCardInfo;
import cn.dorrarel.xxt2.activity.classfee.pojo.BankRegion;
import cn.dorrarel.xxt2.activity.setting.wallet.BankCardManagerActivity;
import cn.dorrarel.xxt2.activity.setting.wallet.PersonalWalletActivity;
import cn.dorrarel.xxt2.activity.setting.wallet.WalletBalanceDetailActivity;
import cn.dorrarel.xxt2.activity.setting.wallet.WalletOneWithdrawDetailsActivity;
import cn.dorrarel.xxt2.activity.setting.wallet.WalletWithdrawDetailsActivity;
import cn.dorrarel.xxt2.activity.setting.wallet.WalletWithdrawMoneyActivity;
import cn.dorrarel.xxt2.activity.webview.WebViewActivity;
import stubs.host.AppWalker;
import stubs.server.ClassfeeCommands;
import stubs.server.SettingCommands;

/**
 * The personal wallet (PersonalWalletActivity, from the "me" tab): the balance, bank cards added
 * (AddBankInfoActivity from the wallet) and deleted (BankCardManagerActivity), withdrawals.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

	private ClassfeeFlow flow;

	@After
	public void tearDown() {
		flow.close();
	}

	@Test
	public void balanceIsShownAndWithdrawingFirstAsksForAPayPassword() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.PARENT);
		PersonalWalletActivity a = flow.start(PersonalWalletActivity.class, new Intent());
		// The parent's 1250 beans are shown as "12.50".
		ClassfeeFlow.waitFor(() -> "12.50".equals(ClassfeeFlow.text(a, R.id.money)));
		ClassfeeFlow.click(a, R.id.drawmoney_btn);
		// The parent has no pay password, so withdrawing shows a dialog instead of a withdrawal
		// screen.
		ClassfeeFlow.waitFor(() -> ClassfeeFlow.dialogText().contains("提现必须设置支付密码"));
	}

	@Test
	public void bankCardIsAddedThenDeleted() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.PARENT);
		BankCardInfo card = new BankCardInfo();
		card.setBankCode("2");
		card.setBankName("建设银行");
		card.setCardId("6217 0000 0000 5678");
		card.setBranch("朝阳支行");
		card.setRegion(new BankRegion("北京市北京市", "110000", "110100"));
		Bundle extras = new Bundle();
		extras.putParcelable("card", card);
		// Opened the wallet's way, with fromWallet true and the card under "card". The holder's
		// name and identity number are typed on the screen.
		AddBankInfoActivity add = flow.start(AddBankInfoActivity.class,
				new Intent().putExtra("fromWallet", true).putExtras(extras));
		ClassfeeFlow.type(add, R.id.edit_username, "王家长");
		ClassfeeFlow.type(add, R.id.edit_identity, "110101198001011234");
		ClassfeeFlow.click(add, R.id.btn_next);
		ClassfeeFlow.waitFor(() -> "添加成功".equals(ClassfeeFlow.toast()));

		BankCardManagerActivity m = flow.start(BankCardManagerActivity.class, new Intent());
		// The tail shows the last four digits of the card id "6217 0000 0000 5678".
		ClassfeeFlow.waitFor(() -> "尾号5678".equals(ClassfeeFlow.text(m, R.id.tv_bank_card_tail)));
		ClassfeeFlow.click(m, R.id.llay_bank_info);
		Dialog menu = ShadowDialog.getLatestDialog();
		ListView items = (ListView) menu.findViewById(R.id.seting_dialog_listview);
		// Picks the menu's second item, position 1. The confirmation dialog that follows is then
		// accepted.
		items.performItemClick(null, 1, 1);
		ClassfeeFlow.idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.noti_dialog_ok).performClick();
		ClassfeeFlow.waitFor(() -> "成功删除银行卡".equals(ClassfeeFlow.toast()));
		// The server no longer holds a bank card for the parent.
		assertNull(ClassfeeCommands.bankCard(flow.server.state(), ClassfeeFlow.PARENT));
	}

	@Test
	public void withdrawalPastTheBalanceIsRefusedAndOneWithinItIsRecorded() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.TEACHER);
		// The "bean" extra of 300 matches the teacher's server balance, against which the typed
		// amount is checked.
		WalletWithdrawMoneyActivity a = flow.start(WalletWithdrawMoneyActivity.class, new Intent().putExtra("bean", 300));
		ClassfeeFlow.type(a, R.id.edit_money_count, "5");
		ClassfeeFlow.click(a, R.id.btn_comfirm);
		// 5 yuan is 500 cents, over 300, so the toast is already there without waiting for the
		// server.
		assertEquals("提现金额超出钱包余额，请重新输入", ClassfeeFlow.toast());

		ClassfeeFlow.type(a, R.id.edit_money_count, "2");
		ClassfeeFlow.click(a, R.id.btn_comfirm);
		ClassfeeFlow.type(a, R.id.passwordInputView, "123456");
		ClassfeeFlow.waitFor(() -> "提交申请成功".equals(ClassfeeFlow.text(a, R.id.message)));
		// 300 - 200 = 100 beans left.
		assertEquals(100, (int) SettingCommands.beans(flow.server.state()).get(ClassfeeFlow.TEACHER));

		// After success the same button opens the withdrawal's detail screen.
		ClassfeeFlow.click(a, R.id.btn_comfirm);
		Intent detail = ClassfeeFlow.next(a, WalletOneWithdrawDetailsActivity.class);
		WalletOneWithdrawDetailsActivity d = flow.start(WalletOneWithdrawDetailsActivity.class, new Intent(detail));
		final ListView list = ((PullToRefreshListView) d.findViewById(R.id.pulllistView)).getRefreshableView();
		// The wrapped adapter holds just the one withdrawal, leaving out the pull-to-refresh
		// header.
		ClassfeeFlow.waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);

		// 提现记录 and 钱包明细 ask for their first page with "0"
		WalletWithdrawDetailsActivity records = flow.start(WalletWithdrawDetailsActivity.class, new Intent());
		// The empty view is hidden only once the first page has brought rows.
		ClassfeeFlow.waitFor(() -> records.findViewById(R.id.empty_view).getVisibility() == View.GONE);
		WalletBalanceDetailActivity balance = flow.start(WalletBalanceDetailActivity.class, new Intent());
		ClassfeeFlow.waitFor(() -> balance.findViewById(R.id.empty_view).getVisibility() == View.GONE);
	}

	@Test
	public void aWithdrawalWithCentsIsTakenToTheCent() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.TEACHER);
		WalletWithdrawMoneyActivity a = flow.start(WalletWithdrawMoneyActivity.class, new Intent().putExtra("bean", 300));
		ClassfeeFlow.type(a, R.id.edit_money_count, "2.10");
		ClassfeeFlow.click(a, R.id.btn_comfirm);
		ClassfeeFlow.type(a, R.id.passwordInputView, "123456");
		ClassfeeFlow.waitFor(() -> "提交申请成功".equals(ClassfeeFlow.text(a, R.id.message)));
		// 300 - 210 = 90, so the cents are not rounded away.
		assertEquals(90, (int) SettingCommands.beans(flow.server.state()).get(ClassfeeFlow.TEACHER));
	}

	/** 钱包明细 asks for its next page (1550 again) once a drag brings the list to rest at its end. */
	@Test
	public void balanceDetailLoadsItsNextPageAtTheEnd() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.TEACHER);
		// Eleven withdrawals of 10 cents each. The "bean" extra follows the falling balance (300,
		// 290, ... 200), so each one passes the local check.
		for (int i = 0; i < 11; i++) {
			WalletWithdrawMoneyActivity a = flow.start(WalletWithdrawMoneyActivity.class, new Intent().putExtra("bean", 300 - 10 * i));
			ClassfeeFlow.type(a, R.id.edit_money_count, "0.1");
			ClassfeeFlow.click(a, R.id.btn_comfirm);
			ClassfeeFlow.type(a, R.id.passwordInputView, "123456");
			ClassfeeFlow.waitFor(() -> "提交申请成功".equals(ClassfeeFlow.text(a, R.id.message)));
		}
		AppWalker walker = new AppWalker(flow.server);
		WalletBalanceDetailActivity d = (WalletBalanceDetailActivity) walker.open(new Intent(walker.app(), WalletBalanceDetailActivity.class));
		walker.settle(500);
		walker.scroll("pulllistView");
		walker.scroll("pulllistView");
		walker.settle(500);
		// Request 1550 is sent twice: once for the first page on opening and once for the next
		// page after scrolling.
		assertEquals(2, java.util.Collections.frequency(flow.server.log, "jce 1550 -> 0"));
		// All eleven withdrawal records end up in the list's adapter.
		assertEquals(11, ((HeaderViewListAdapter) ((cn.dorrarel.xxt2.widget.PullDownListView) d.findViewById(R.id.pulllistView)).mListView.getAdapter()).getWrappedAdapter().getCount());
	}

	@Test
	public void theMallRowIsLabelledAsWhatItOpens() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.PARENT);
		PersonalWalletActivity a = flow.start(PersonalWalletActivity.class, new Intent());
		ClassfeeFlow.click(a, R.id.me_store);
		// The WebViewActivity's "Name" extra must equal the row's own label text.
		assertEquals(ClassfeeFlow.text(a, R.id.me_store),
				ClassfeeFlow.next(a, WebViewActivity.class).getStringExtra("Name"));
	}
}
