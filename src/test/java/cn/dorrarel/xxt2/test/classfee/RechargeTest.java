package cn.dorrarel.xxt2.test.classfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pingplusplus.android.PaymentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.setting.wallet.PersonalWalletActivity;
import cn.dorrarel.xxt2.activity.setting.wallet.RechargeActivity;
import stubs.server.SettingCommands;

/**
 * Recharging the wallet (RechargeActivity, from the wallet's 充值): a charge from the server handed
 * to the payment SDK stand-in, which answers unpaid; the screen shows the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

	private ClassfeeFlow flow;

	@After
	public void tearDown() {
		flow.close();
	}

	@Test
	public void theUnpaidAnswerIsShownAsAFailedRecharge() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.PARENT);
		PersonalWalletActivity wallet = flow.start(PersonalWalletActivity.class, new Intent());
		ClassfeeFlow.click(wallet, R.id.recharge_btn);
		// The wallet's recharge button starts RechargeActivity, which is then built from a copy of
		// that intent.
		Intent open = ClassfeeFlow.next(wallet, RechargeActivity.class);

		RechargeActivity a = flow.start(RechargeActivity.class, new Intent(open));
		ClassfeeFlow.type(a, R.id.relation_edit, "10");
		ClassfeeFlow.click(a, R.id.entrance_to_login);
		Intent charge = ClassfeeFlow.waitNext(a, PaymentActivity.class);
		// "10" yuan appears in the charge as 1000 cents.
		assertTrue(charge.getStringExtra(PaymentActivity.EXTRA_CHARGE).contains("\"amount\":1000"));

		PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, charge).setup().get();
		ClassfeeFlow.result(a, charge, Shadows.shadowOf(payment).getResultCode(),
				Shadows.shadowOf(payment).getResultIntent());
		assertEquals("充值失败", ClassfeeFlow.text(a, R.id.message));
		// After a failure the button becomes "继续充值", so the user can try again.
		assertEquals("继续充值", ClassfeeFlow.text(a, R.id.entrance_to_login));
		// Beans stay at 1250, the same balance the wallet shows as "12.50".
		assertEquals(1250, (int) SettingCommands.beans(flow.server.state()).get(ClassfeeFlow.PARENT));
	}

	@Test
	public void anAmountWithCentsIsChargedToTheCent() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.PARENT);
		RechargeActivity a = flow.start(RechargeActivity.class, new Intent());
		ClassfeeFlow.type(a, R.id.relation_edit, "2.10");
		ClassfeeFlow.click(a, R.id.entrance_to_login);
		Intent charge = ClassfeeFlow.waitNext(a, PaymentActivity.class);
		// "2.10" becomes exactly 210 cents, with no floating-point rounding to 209 or 211.
		assertTrue(charge.getStringExtra(PaymentActivity.EXTRA_CHARGE).contains("\"amount\":210"));
	}
}
