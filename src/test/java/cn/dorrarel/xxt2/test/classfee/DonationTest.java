package cn.dorrarel.xxt2.test.classfee;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pingplusplus.android.PaymentActivity;
import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassFeeCard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.ClassFeeDonationDetailActivity;
import cn.dorrarel.xxt2.activity.classfee.ClassFeePayActivity;
import cn.dorrarel.xxt2.activity.classfee.DonationClassFeeActivity;
import cn.dorrarel.xxt2.activity.classfee.DonationClassFeeResultActivity;
import cn.dorrarel.xxt2.activity.classfee.SelectMyClassFeeCardActivity;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.widget.PullDownListView;
import stubs.server.ClassfeeCommands;
import stubs.server.SettingCommands;

/**
 * Donating to a class fee (DonationClassFeeActivity, opened from class fee management's 捐献班费
 * with the class): class-fee cards chosen in SelectMyClassFeeCardActivity, or an amount paid
 * through ClassFeePayActivity and the payment stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DonationTest {

	private ClassfeeFlow flow;

	@After
	public void tearDown() {
		flow.close();
	}

	/**
	 * classFee is in cents: 37200 is the "372.0" balance the history screen shows.
	 */
	private DonationClassFeeActivity open() {
		TClass c = new TClass();
		c.setCid(30001);
		c.setName("一年级(1)班");
		c.setClassFee(37200);
		return flow.start(DonationClassFeeActivity.class, new Intent().putExtra("TClassCopy", new TClassCopy(c)));
	}

	@Test
	public void chosenCardsGoToTheClass() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.PARENT);
		DonationClassFeeActivity a = open();
		// The donate button stays disabled until a card or amount is chosen.
		assertFalse(a.findViewById(R.id.entrance_to_login).isEnabled());

		ClassfeeFlow.click(a, R.id.select_card_count_rly);
		Intent pick = ClassfeeFlow.next(a, SelectMyClassFeeCardActivity.class);
		// Started from a copy, so setClass in start() leaves pick as it was for the result() call
		// later.
		SelectMyClassFeeCardActivity s = flow.start(SelectMyClassFeeCardActivity.class, new Intent(pick));
		final ListView list = ((PullDownListView) s.findViewById(R.id.pulllistView)).mListView;
		// Only data rows are counted, with headers and footers subtracted; the parent has two
		// cards in the stub state.
		ClassfeeFlow.waitFor(() -> list.getAdapter() != null
				&& list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
		int first = list.getHeaderViewsCount();
		assertEquals("2030-12-31", ClassfeeFlow.text(list.getAdapter().getView(first, null, list), R.id.end_time));
		// Selects the first data row. Its position is offset by the header count.
		list.performItemClick(null, first, list.getAdapter().getItemId(first));
		ClassfeeFlow.click(s, R.id.but_ok);
		Intent chosen = Shadows.shadowOf(s).getResultIntent();
		// Only the tapped card's id, 70001, comes back.
		assertArrayEquals(new long[] { 70001L }, chosen.getLongArrayExtra("cardIds"));

		ClassfeeFlow.result(a, pick, Activity.RESULT_OK, chosen);
		assertEquals("1张", ClassfeeFlow.text(a, R.id.class_card_count_des));
		ClassfeeFlow.click(a, R.id.entrance_to_login);
		Intent result = ClassfeeFlow.waitNext(a, DonationClassFeeResultActivity.class);
		assertTrue(result.getBooleanExtra("isSucc", false));
		// Cash rises from 36000 by the card's 5000 cents, which the fee log shows as +50.0.
		assertEquals(36000 + 5000, ClassfeeCommands.cash(flow.server.state(), ClassfeeFlow.CLASS_ID));
		for (TClassFeeCard card : SettingCommands.cards(flow.server.state()).get(ClassfeeFlow.PARENT)) {
			if (card.getCardid() == 70001L) {
				// The donated card is marked with status 1 on the server.
				assertEquals(1, card.getStatus());
			}
		}

		// 捐献历史: the class's balance and the donation first in its fee log
		ClassfeeFlow.click(a, R.id.top_bar_right_btn);
		ClassFeeDonationDetailActivity h = flow.start(ClassFeeDonationDetailActivity.class,
				new Intent(ClassfeeFlow.next(a, ClassFeeDonationDetailActivity.class)));
		// This balance comes from the TClass extra (37200 / 100), not from the server.
		assertEquals("余额: 372.0", ClassfeeFlow.text(h, R.id.class_fee_detail_balance));
		final ListView fees = (ListView) h.findViewById(R.id.class_fee_detail_list);
		ClassfeeFlow.waitFor(() -> fees.getAdapter().getCount() == 3);
		View donated = fees.getAdapter().getView(0, null, fees);
		assertEquals("+50.0", ClassfeeFlow.text(donated, R.id.money));
		// 422.0 is 372.0 + 50.0. It runs 12.00 above the 410.00 cash, the same gap the withdrawal
		// test's 272.0 shows.
		assertEquals("余额:422.0", ClassfeeFlow.text(donated, R.id.fee));
	}

	@Test
	public void anAmountGoesToPaymentAndTheUnpaidAnswerShowsAFailure() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.PARENT);
		DonationClassFeeActivity a = open();
		// Switches the screen to entering an amount instead of cards.
		ClassfeeFlow.click(a, R.id.money_tv);
		ClassfeeFlow.type(a, R.id.money_count_etv, "50");
		ClassfeeFlow.click(a, R.id.entrance_to_login);
		Intent payIntent = ClassfeeFlow.next(a, ClassFeePayActivity.class);
		// mClassFee is in whole yuan, so "50" becomes 50. The charge below carries it in cents as
		// 5000.
		assertEquals(50, payIntent.getIntExtra("mClassFee", 0));

		ClassFeePayActivity pay = flow.start(ClassFeePayActivity.class, new Intent(payIntent));
		ClassfeeFlow.click(pay, R.id.entrance_to_login);
		Intent charge = ClassfeeFlow.waitNext(pay, PaymentActivity.class);
		assertTrue(charge.getStringExtra(PaymentActivity.EXTRA_CHARGE).contains("\"amount\":5000"));
		PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, charge).setup().get();
		ClassfeeFlow.result(pay, charge, Shadows.shadowOf(payment).getResultCode(),
				Shadows.shadowOf(payment).getResultIntent());

		Intent result = ClassfeeFlow.next(pay, DonationClassFeeResultActivity.class);
		assertFalse(result.getBooleanExtra("isSucc", true));
		DonationClassFeeResultActivity r = flow.start(DonationClassFeeResultActivity.class, new Intent(result));
		assertEquals("班费捐献失败", ClassfeeFlow.text(r, R.id.class_result));
		// An unpaid charge leaves the class cash at 36000.
		assertEquals(36000, ClassfeeCommands.cash(flow.server.state(), ClassfeeFlow.CLASS_ID));
	}
}
