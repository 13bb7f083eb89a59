/*
 * Robolectric tests that drive the class-fee card screens as a parent and then check the stub
 * server's state that a ClassfeeFlow holds. Each test makes its own flow and starts activities
 * through it. When a screen launches another, the test takes the fired intent and, where needed,
 * feeds a result back in place of that screen. The shared consumeOnClass path picks class 30001
 * through the selection screen's result and then submits. Money checks read the class's cash from
 * server state, which starts at 36000 in these tests.
 */
package cn.dorrarel.xxt2.test.classfee;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassFeeCard;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.MakeFeeAcitvity;
import cn.dorrarel.xxt2.activity.classfee.MyClassFeeOverdueCardActivity;
import cn.dorrarel.xxt2.activity.setting.classfeecard.ConsumeClassFeeCardActivity;
import cn.dorrarel.xxt2.activity.setting.classfeecard.MyClassFeeCardActivity;
import cn.dorrarel.xxt2.activity.setting.classfeecard.SelectFeeCardClassActivity;
import cn.dorrarel.xxt2.widget.PullDownListView;
import stubs.server.ClassfeeCommands;
import stubs.server.SettingCommands;

/**
 * Class-fee cards: my cards (MyClassFeeCardActivity, from the "me" tab), spending one on a class
 * (ConsumeClassFeeCardActivity), the used and overdue ones (MyClassFeeOverdueCardActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ClassFeeCardTest {

	private ClassfeeFlow flow;

	@After
	public void tearDown() {
		flow.close();
	}

	/**
	 * Runs the spend screen for the card carried in the given intent: it opens class selection,
	 * answers it with class 30001 and presses submit. Callers check the outcome through the toast
	 * and the server's cash.
	 */
	private ConsumeClassFeeCardActivity consumeOnClass(Intent consume) throws Exception {
		ConsumeClassFeeCardActivity c = flow.start(ConsumeClassFeeCardActivity.class, consume);
		ClassfeeFlow.click(c, R.id.select_child);
		// The intent the spend screen fired toward SelectFeeCardClassActivity. result then hands
		// RESULT_OK with the chosen TClass back to the spend screen against that intent.
		Intent select = ClassfeeFlow.next(c, SelectFeeCardClassActivity.class);
		TClass chosen = new TClass();
		chosen.setCid(30001);
		chosen.setName("一年级(1)班");
		ClassfeeFlow.result(c, select, Activity.RESULT_OK, new Intent().putExtra("TClass", chosen));
		// Confirms the returned class reached the screen before submitting, so a later failure is
		// not a missing class.
		assertEquals("一年级(1)班", ClassfeeFlow.text(c, R.id.child_name));
		ClassfeeFlow.click(c, R.id.entrance_to_login);
		return c;
	}

	@Test
	public void myCardsAreListedAndOneIsSpentOnAClass() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.PARENT);
		MyClassFeeCardActivity a = flow.start(MyClassFeeCardActivity.class, new Intent());
		final ListView list = (ListView) a.findViewById(R.id.classfee_list);
		// Three cards seeded for the parent must load before a row can be clicked.
		ClassfeeFlow.waitFor(() -> list.getAdapter().getCount() == 3);

		// Row 0 is card 70001, as the next assertion checks on the intent it fires.
		list.performItemClick(null, 0, 0);
		Intent consume = ClassfeeFlow.next(a, ConsumeClassFeeCardActivity.class);
		assertEquals(70001L, ((TClassFeeCard) consume.getSerializableExtra("TClassFeeCard")).getCardid());
		consumeOnClass(consume);
		ClassfeeFlow.waitFor(() -> "充班费成功".equals(ClassfeeFlow.toast()));
		// Spending the card raises the class's cash from 36000 to 41000.
		assertEquals(36000 + 5000, ClassfeeCommands.cash(flow.server.state(), ClassfeeFlow.CLASS_ID));

		// 挣班费 counts what the class took in today
		TClass c = new TClass();
		c.setCid(30001);
		c.setName("一年级(1)班");
		// The key here is "tClass", unlike the "TClass" key that the selection result uses.
		MakeFeeAcitvity m = flow.start(MakeFeeAcitvity.class, new Intent().putExtra("tClass", c));
		// The 5000 taken in today shows as "50.0", which is 5000 / 100.
		ClassfeeFlow.waitFor(() -> "50.0".equals(ClassfeeFlow.text(m, R.id.class_fee)));
	}

	@Test
	public void aUsedCardIsOverdueAndCannotBeSpent() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.PARENT);
		MyClassFeeOverdueCardActivity o = flow.start(MyClassFeeOverdueCardActivity.class, new Intent());
		// The ListView inside the pull-down widget; its adapter also counts header and footer
		// views.
		final ListView list = ((PullDownListView) o.findViewById(R.id.pulllistView)).mListView;
		// The adapter is null until the first load, and subtracting headers and footers leaves
		// only card rows, here the one used card.
		ClassfeeFlow.waitFor(() -> list.getAdapter() != null
				&& list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
		TClassFeeCard used = null;
		// Takes card 70003 from the parent's cards in server state; if it is absent, used stays
		// null.
		for (TClassFeeCard c : stubs.server.SettingCommands.cards(flow.server.state()).get(ClassfeeFlow.PARENT)) {
			if (c.getCardid() == 70003L) {
				used = c;
			}
		}
		consumeOnClass(new Intent().putExtra("TClassFeeCard", used));
		ClassfeeFlow.waitFor(() -> "班费卡已使用或已过期".equals(ClassfeeFlow.toast()));
		// The refused spend leaves the class's cash at 36000.
		assertEquals(36000, ClassfeeCommands.cash(flow.server.state(), ClassfeeFlow.CLASS_ID));
	}

	/** Twelve used cards: the first page shows ten, 查看更多 brings the other two. */
	@Test
	public void overdueCardsLoadTheirNextPage() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.PARENT);
		// The live list in server state, so cards added to it are what the overdue screen gets
		// back.
		List<TClassFeeCard> mine = SettingCommands.cards(flow.server.state()).get(ClassfeeFlow.PARENT);
		// Adds 11 cards, ids 71001 to 71011, which together with the seeded used card make the
		// twelve.
		for (int i = 1; i <= 11; i++) {
			// as the seed's cards are kept: index is the card's place in the list
			mine.add(new TClassFeeCard(71000 + i, "班费卡", 1000, 0, 1, 1798718400, mine.size() + 1));
		}
		MyClassFeeOverdueCardActivity o = flow.start(MyClassFeeOverdueCardActivity.class, new Intent());
		PullDownListView pull = (PullDownListView) o.findViewById(R.id.pulllistView);
		final ListView list = pull.mListView;
		ClassfeeFlow.waitFor(() -> list.getAdapter() != null
				&& list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 10);
		pull.onLoadMore(); // what a tap on its 查看更多 footer does
		// The second page adds the remaining two to the first ten, 10 + 2 = 12 rows.
		ClassfeeFlow.waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount()
				- list.getFooterViewsCount() == 12);
	}
}
