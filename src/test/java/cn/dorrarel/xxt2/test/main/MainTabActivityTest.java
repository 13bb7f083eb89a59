/*
 * Checks MainTabActivity with user 10002 logged in against the stub server. Each tab's fragment is
 * found through its tag, which is the tab's radio button id. The tests check which tab is shown,
 * that the find tab fills its list from the server, and that a tap switches tabs. They also check
 * that unread counts, set by direct call or by broadcast, show on the badges.
 */
package cn.dorrarel.xxt2.test.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.main.DiscoveryFragment;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.activity.main.XXTFragment;
import stubs.server.StubServer;

/**
 * The main tabs as log-in opens them: the tab named by the "MainTabActivity" extra shows, the
 * others stay hidden, a tap switches tabs, and the unread counts reach the tab badges.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

	private StubServer server;

	@Before
	public void setUp() {
		server = MainTestSupport.startServer();
		MainTestSupport.logIn(server, "10002");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Fragments are tagged with the tab's view id as a string. findFragmentByTag returns null if
	 * no fragment has that tag.
	 */
	private Fragment tab(MainTabActivity a, int id) {
		return a.getSupportFragmentManager().findFragmentByTag(String.valueOf(id));
	}

	@Test
	public void opensTheTabLoginAsksForAndSwitchesOnTap() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class);
		// The extra holds a view id, and the activity checks that id's radio button and shows that
		// tab.
		intent.putExtra("MainTabActivity", R.id.find);
		MainTabActivity a = Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();

		assertEquals(R.id.find, ((RadioGroup) a.findViewById(R.id.main_tab_group)).getCheckedRadioButtonId());
		assertTrue(tab(a, R.id.find) instanceof DiscoveryFragment);
		assertFalse(tab(a, R.id.find).isHidden());
		assertTrue(tab(a, R.id.message).isHidden());
		assertTrue(tab(a, R.id.classes).isHidden());

		// 发现页首次显示时向服务器取首页数据：轮播图之外的列表里是种子里未结束的两个活动
		final android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) tab(a,
				R.id.find).getView().findViewById(R.id.pulllistView)).getRefreshableView();
		// The pull-to-refresh list adds header and footer views to its adapter, so these are
		// subtracted to compare only the data rows with 2. The adapter is null until the list is
		// set up, hence the first check.
		MainTestSupport.waitFor(() -> list.getAdapter() != null
				&& list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);

		((RadioButton) a.findViewById(R.id.message)).performClick();
		// Before the click only the find tab was visible. After it, the message tab's fragment
		// must be shown and the find tab hidden.
		assertTrue(tab(a, R.id.message) instanceof XXTFragment);
		assertFalse(tab(a, R.id.message).isHidden());
		assertTrue(tab(a, R.id.find).isHidden());
	}

	@Test
	public void unreadCountsShowOnTheBadgesAndZeroHidesThem() {
		MainTabActivity a = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		TextView notice = (TextView) a.findViewById(R.id.main_tab_notice_unread);

		// Any count above zero makes the badge visible with the number as text, and zero sets it
		// to GONE rather than INVISIBLE.
		a.updateNoticeReadableSize(5);
		assertEquals(View.VISIBLE, notice.getVisibility());
		assertEquals("5", notice.getText().toString());
		a.updateNoticeReadableSize(0);
		assertEquals(View.GONE, notice.getVisibility());

		// The broadcast is delivered on the main looper, so idle() must run before the badge is
		// read. A count of 120 must show as "99+".
		Intent i = new Intent("android.intent.action.xxtparent.MessageNoReadBroadcast");
		i.putExtra("noread", 120);
		a.sendBroadcast(i);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		TextView message = (TextView) a.findViewById(R.id.main_tab_message_unread);
		assertEquals(View.VISIBLE, message.getVisibility());
		assertEquals("99+", message.getText().toString());
	}

	@Test
	public void unknownTabExtraFallsBackToMessages() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class);
		// 12345 matches no tab id, so the message tab must be checked and shown instead.
		intent.putExtra("MainTabActivity", 12345);
		MainTabActivity a = Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
		assertEquals(R.id.message, ((RadioGroup) a.findViewById(R.id.main_tab_group)).getCheckedRadioButtonId());
		assertFalse(tab(a, R.id.message).isHidden());
	}
}
