/*
 * Tests of the class-fee withdrawal screens as a teacher, against the stub server. The pay
 * password gates WithdrawMoneyActivity and passes the class id on. A bank card comes back as
 * AddBankInfoActivity's result, or loads from the teacher's saved card. An amount over the class
 * cash is refused, and an accepted one lowers the cash and appears in both the withdrawal records
 * and the class fee log. Further tests cover choosing a bank and the checks in
 * AddBankInfoActivity.
 */
package cn.dorrarel.xxt2.test.classfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.AddBankInfoActivity;
import cn.dorrarel.xxt2.activity.classfee.ChooseBankActivity;
import cn.dorrarel.xxt2.activity.classfee.ClassFeeDetailActivity;
import cn.dorrarel.xxt2.activity.classfee.IdentityVerifyActivity;
import cn.dorrarel.xxt2.activity.classfee.WithdrawDetailsActivity;
import cn.dorrarel.xxt2.activity.classfee.WithdrawMoneyActivity;
import cn.dorrarel.xxt2.activity.classfee.WithdrawSuccessActivity;
import cn.dorrarel.xxt2.activity.classfee.pojo.BankCardInfo;
import cn.dorrarel.xxt2.activity.classfee.pojo.BankInfo;
import cn.dorrarel.xxt2.activity.classfee.pojo.BankRegion;
import cn.dorrarel.xxt2.activity.classfee.pojo.ClassFeeInfo;
import cn.dorrarel.xxt2.activity.setting.wallet.WalletWithdrawMoneyActivity;
import stubs.server.ClassfeeCommands;

/**
 * Withdrawing class fee: the pay password (IdentityVerifyActivity, opened by the transfer check
 * with the class id), the bank card (AddBankInfoActivity), the amount against the balance, the
 * record that follows (WithdrawDetailsActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawClassFeeTest {

	private ClassfeeFlow flow;

	@After
	public void tearDown() {
		flow.close();
	}

	@Test
	public void wrongPayPasswordIsRefusedAndTheRightOneOpensTheWithdrawal() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.TEACHER);
		// The class id travels as the int extra "cid".
		IdentityVerifyActivity a = flow.start(IdentityVerifyActivity.class, new Intent().putExtra("cid", 30001));

		ClassfeeFlow.type(a, R.id.passwordInputView, "111111");
		// A wrong password is reported in a dialog here, not in a toast.
		ClassfeeFlow.waitFor(() -> ClassfeeFlow.dialogText().contains("支付密码错误"));
		assertNull(Shadows.shadowOf(a).peekNextStartedActivity());

		ClassfeeFlow.type(a, R.id.passwordInputView, "123456");
		Intent next = ClassfeeFlow.waitNext(a, WithdrawMoneyActivity.class);
		// The "cid" extra is passed unchanged to WithdrawMoneyActivity.
		assertEquals(30001, next.getIntExtra("cid", 0));
	}

	@Test
	public void amountPastTheBalanceIsRefusedThenTheWithdrawalIsRecorded() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.TEACHER);
		WithdrawMoneyActivity a = flow.start(WithdrawMoneyActivity.class, new Intent().putExtra("cid", 30001));

		ClassfeeFlow.click(a, R.id.rlly_user_bank);
		// The card screen is not run. Its answer is faked with the result below.
		Intent add = ClassfeeFlow.next(a, AddBankInfoActivity.class);
		BankCardInfo card = new BankCardInfo();
		card.setUsername("李老师");
		card.setUserIdentity("110101198001011234");
		card.setBankCode("1");
		card.setBankName("工商银行");
		card.setCardId("6222 0200 0000 1234");
		card.setBranch("海淀支行");
		card.setRegion(new BankRegion("北京市北京市", "110000", "110100"));
		Bundle extras = new Bundle();
		// The card comes back under "bankcard", while AddBankInfoActivity is opened with one under
		// "card".
		extras.putParcelable("bankcard", card);
		ClassfeeFlow.result(a, add, Activity.RESULT_OK, new Intent().putExtras(extras));
		assertEquals("尾号1234", ClassfeeFlow.text(a, R.id.tv_bank_card_tail));

		ClassfeeFlow.type(a, R.id.edit_usage, "班级活动");
		ClassfeeFlow.type(a, R.id.edit_money_count, "400");
		ClassfeeFlow.click(a, R.id.btn_comfirm);
		// 400 yuan is more than the class's 36000 cents, so nothing is withdrawn.
		ClassfeeFlow.waitFor(() -> "提现金额超过班费余额".equals(ClassfeeFlow.toast()));
		assertEquals(36000, ClassfeeCommands.cash(flow.server.state(), ClassfeeFlow.CLASS_ID));

		ClassfeeFlow.type(a, R.id.edit_money_count, "100");
		ClassfeeFlow.click(a, R.id.btn_comfirm);
		Intent ok = ClassfeeFlow.waitNext(a, WithdrawSuccessActivity.class);
		// The "money" extra is the amount in cents as a string: 100 yuan gives "10000".
		assertEquals("10000", ok.getStringExtra("money"));
		// 36000 - 10000 = 26000.
		assertEquals(26000, ClassfeeCommands.cash(flow.server.state(), ClassfeeFlow.CLASS_ID));

		WithdrawDetailsActivity d = flow.start(WithdrawDetailsActivity.class, new Intent().putExtra("cid", 30001));
		final ListView list = ((PullToRefreshListView) d.findViewById(R.id.pulllistView)).getRefreshableView();
		ClassfeeFlow.waitFor(() -> list.getAdapter() != null
				&& list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);

		// the class's fee log (52) has it first, with the balance after it (cash + welfare)
		ClassFeeInfo info = new ClassFeeInfo();
		info.setCid(30001);
		ClassFeeDetailActivity log = flow.start(ClassFeeDetailActivity.class, new Intent().putExtra("classfee", info));
		final ListView fees = (ListView) log.findViewById(R.id.class_fee_detail_list);
		// The log has three entries, and the new withdrawal comes first.
		ClassfeeFlow.waitFor(() -> fees.getAdapter().getCount() == 3);
		View first = fees.getAdapter().getView(0, null, fees);
		assertEquals("-100.0", ClassfeeFlow.text(first, R.id.money));
		// 272.0 is the 260.00 cash plus 12.00, the same gap the donation test's 422.0 shows.
		assertEquals("余额:272.0", ClassfeeFlow.text(first, R.id.fee));
	}

	@Test
	public void choosingABankPicksTheRowTapped() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.TEACHER);
		ChooseBankActivity a = flow.start(ChooseBankActivity.class, new Intent());
		final ListView list = ((PullToRefreshListView) a.findViewById(R.id.pulllistView)).getRefreshableView();
		// Three banks once headers are subtracted.
		ClassfeeFlow.waitFor(() -> list.getCount() - list.getHeaderViewsCount() == 3);
		// The second bank sits one position after the headers.
		int second = list.getHeaderViewsCount() + 1;
		list.performItemClick(null, second, list.getItemIdAtPosition(second));
		// The chosen bank is returned under "choosebank".
		BankInfo bank = Shadows.shadowOf(a).getResultIntent().getParcelableExtra("choosebank");
		assertEquals("建设银行", bank.getName());
	}

	@Test
	public void theSavedCardFillsBothWithdrawScreens() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.TEACHER);
		WithdrawMoneyActivity a = flow.start(WithdrawMoneyActivity.class, new Intent().putExtra("cid", 30001));
		// The teacher's saved card is loaded from the server, and the add-card prompt is hidden.
		ClassfeeFlow.waitFor(() -> "尾号1234".equals(ClassfeeFlow.text(a, R.id.tv_bank_card_tail)));
		assertEquals(View.GONE, a.findViewById(R.id.tv_add_bank).getVisibility());
		WalletWithdrawMoneyActivity w = flow.start(WalletWithdrawMoneyActivity.class, new Intent().putExtra("bean", 300));
		ClassfeeFlow.waitFor(() -> "尾号1234".equals(ClassfeeFlow.text(w, R.id.tv_bank_card_tail)));
		// This view shows the bank's name.
		assertEquals("工商银行", ClassfeeFlow.text(w, R.id.tv_user_name));
	}

	@Test
	public void choosingTheRegionLastEnablesNext() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.TEACHER);
		// With no region on the card, the next button stays disabled even after the identity
		// number is typed.
		AddBankInfoActivity a = addBank(null);
		ClassfeeFlow.type(a, R.id.edit_identity, "110101198001011234");
		assertFalse(a.findViewById(R.id.btn_next).isEnabled());
		ClassfeeFlow.click(a, R.id.rlly_region);
		// Confirming the region dialog is the last step needed to enable next.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
		ClassfeeFlow.idle();
		assertTrue(a.findViewById(R.id.btn_next).isEnabled());
	}

	/** AddBankInfoActivity as the class-fee withdrawal opens it, with a 工商银行 card in the region. */
	private AddBankInfoActivity addBank(BankRegion region) {
		// The card has no holder name or identity number, so tests type those on the screen.
		BankCardInfo card = new BankCardInfo();
		card.setBankCode("1");
		card.setBankName("工商银行");
		card.setCardId("6222 0200 0000 1234");
		card.setBranch("海淀支行");
		card.setRegion(region);
		Bundle extras = new Bundle();
		extras.putParcelable("card", card);
		return flow.start(AddBankInfoActivity.class, new Intent().putExtras(extras));
	}

	@Test
	public void bankCardWithAShortIdentityNumberIsNotAccepted() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.TEACHER);
		AddBankInfoActivity a = addBank(new BankRegion("北京市北京市", "110000", "110100"));
		// Ten digits is enough to enable the button. The length is checked only when next is
		// clicked.
		ClassfeeFlow.type(a, R.id.edit_identity, "1101011980");
		assertTrue(a.findViewById(R.id.btn_next).isEnabled());
		ClassfeeFlow.click(a, R.id.btn_next);
		assertEquals("身份证号码长度不正确", ClassfeeFlow.toast());
		// A refused card sets no result for the caller.
		assertNull(Shadows.shadowOf(a).getResultIntent());
	}
}
