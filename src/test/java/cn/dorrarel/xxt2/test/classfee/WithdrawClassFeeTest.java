package cn.dorrarel.xxt2.test.classfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.AddBankInfoActivity;
import cn.dorrarel.xxt2.activity.classfee.IdentityVerifyActivity;
import cn.dorrarel.xxt2.activity.classfee.WithdrawDetailsActivity;
import cn.dorrarel.xxt2.activity.classfee.WithdrawMoneyActivity;
import cn.dorrarel.xxt2.activity.classfee.WithdrawSuccessActivity;
import cn.dorrarel.xxt2.activity.classfee.pojo.BankCardInfo;
import cn.dorrarel.xxt2.activity.classfee.pojo.BankRegion;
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
		IdentityVerifyActivity a = flow.start(IdentityVerifyActivity.class, new Intent().putExtra("cid", 30001));

		ClassfeeFlow.type(a, R.id.passwordInputView, "111111");
		ClassfeeFlow.waitFor(() -> ClassfeeFlow.dialogText().contains("支付密码错误"));
		assertNull(Shadows.shadowOf(a).peekNextStartedActivity());

		ClassfeeFlow.type(a, R.id.passwordInputView, "123456");
		Intent next = ClassfeeFlow.waitNext(a, WithdrawMoneyActivity.class);
		assertEquals(30001, next.getIntExtra("cid", 0));
	}

	@Test
	public void amountPastTheBalanceIsRefusedThenTheWithdrawalIsRecorded() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.TEACHER);
		WithdrawMoneyActivity a = flow.start(WithdrawMoneyActivity.class, new Intent().putExtra("cid", 30001));

		ClassfeeFlow.click(a, R.id.rlly_user_bank);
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
		extras.putParcelable("bankcard", card);
		ClassfeeFlow.result(a, add, Activity.RESULT_OK, new Intent().putExtras(extras));
		assertEquals("尾号1234", ClassfeeFlow.text(a, R.id.tv_bank_card_tail));

		ClassfeeFlow.type(a, R.id.edit_usage, "班级活动");
		ClassfeeFlow.type(a, R.id.edit_money_count, "400");
		ClassfeeFlow.click(a, R.id.btn_comfirm);
		ClassfeeFlow.waitFor(() -> "提现金额超过班费余额".equals(ClassfeeFlow.toast()));
		assertEquals(36000, ClassfeeCommands.cash(flow.server.state(), ClassfeeFlow.CLASS_ID));

		ClassfeeFlow.type(a, R.id.edit_money_count, "100");
		ClassfeeFlow.click(a, R.id.btn_comfirm);
		Intent ok = ClassfeeFlow.waitNext(a, WithdrawSuccessActivity.class);
		assertEquals("10000", ok.getStringExtra("money"));
		assertEquals(26000, ClassfeeCommands.cash(flow.server.state(), ClassfeeFlow.CLASS_ID));

		WithdrawDetailsActivity d = flow.start(WithdrawDetailsActivity.class, new Intent().putExtra("cid", 30001));
		final ListView list = ((PullToRefreshListView) d.findViewById(R.id.pulllistView)).getRefreshableView();
		ClassfeeFlow.waitFor(() -> list.getAdapter() != null
				&& list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
	}

	@Test
	public void bankCardWithAShortIdentityNumberIsNotAccepted() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.TEACHER);
		BankCardInfo card = new BankCardInfo();
		card.setBankCode("1");
		card.setBankName("工商银行");
		card.setCardId("6222 0200 0000 1234");
		card.setBranch("海淀支行");
		card.setRegion(new BankRegion("北京市北京市", "110000", "110100"));
		Bundle extras = new Bundle();
		extras.putParcelable("card", card);
		AddBankInfoActivity a = flow.start(AddBankInfoActivity.class, new Intent().putExtras(extras));
		ClassfeeFlow.type(a, R.id.edit_identity, "1101011980");
		assertTrue(a.findViewById(R.id.btn_next).isEnabled());
		ClassfeeFlow.click(a, R.id.btn_next);
		assertEquals("身份证号码长度不正确", ClassfeeFlow.toast());
		assertNull(Shadows.shadowOf(a).getResultIntent());
	}
}
