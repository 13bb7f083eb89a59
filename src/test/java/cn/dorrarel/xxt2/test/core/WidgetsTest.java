/*
 * Drives the app's list, wheel and dialog widgets with real touch events and clicks inside a
 * Robolectric activity, and records listener calls in lists whose toString is compared. The drag
 * helper measures and lays a view out at 480 by 800 before sending its events, because touch
 * handling depends on the view's size. Each test builds its widget fresh on a new activity from
 * setUp.
 */
package cn.dorrarel.xxt2.test.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;
import android.widget.ListView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.PullToRefreshView;
import cn.dorrarel.xxt2.widget.WaitingDialog;
import cn.dorrarel.xxt2.widget.xListView.XListView;

import com.android.wheel.province.ProvinceModel;
import com.android.wheel.province.ProvinceWheelDialog;
import com.android.wheel.province.XmlParserHandler;
import com.android.wheel.widget.OnWheelChangedListener;
import com.android.wheel.widget.WheelView;
import com.android.wheel.widget.adapters.ArrayWheelAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import javax.xml.parsers.SAXParserFactory;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The list widgets hand a pull or a load-more to their listeners; the notice dialog's buttons
 * reach theirs.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

	/**
	 * Rebuilt before every test, so no widget state carries over.
	 */
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Lays the view out on screen, then drags from y=from to y=to and lets go. */
	private static void drag(View view, float from, float to) {
		// Without measure and layout the view has zero size and the drag thresholds cannot be
		// reached.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 800);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
		// Ten moves, 10 ms apart; for a drag from 100 to 400, move 3 is at y = 100 + 300 * 3 / 10
		// = 190.
		int steps = 10;
		for (int i = 1; i <= steps; i++) {
			float y = from + (to - from) * i / steps;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		// The up event at t + 200 comes after the last move at t + 100.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, to, 0));
	}

	@Test
	public void pullToRefreshViewHandsPullDownToHeaderListenerOnlyPastThreshold() {
		PullToRefreshView view = new PullToRefreshView(activity);
		// The view needs a child list to pull against.
		view.addView(new ListView(activity));
		activity.setContentView(view);
		final List<String> calls = new ArrayList<String>();
		view.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
			@Override
			public void onHeaderRefresh(PullToRefreshView v) {
				calls.add("header");
			}
		});
		view.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView v) {
				calls.add("footer");
			}
		});

		// A 20 px pull must not trigger any listener; 300 px below must trigger the header once.
		drag(view, 100, 120); // a short pull is dropped
		assertTrue(calls.isEmpty());
		drag(view, 100, 400);
		assertEquals("[header]", calls.toString());
		// Ends the header refresh so the view is idle before the upward drag that reaches the
		// footer.
		view.onHeaderRefreshComplete();
		drag(view, 400, 100);
		assertEquals("[header, footer]", calls.toString());

		view.onFooterRefreshComplete();
		// With the header disabled, the same 300 px pull down calls nothing.
		view.setEnableHeaderView(false);
		drag(view, 100, 400);
		assertEquals("[header, footer]", calls.toString());
	}

	@Test
	public void pullToRefreshListViewCallsPullDownThenWaitsForComplete() {
		PullToRefreshListView view = new PullToRefreshListView(activity);
		activity.setContentView(view);
		final List<String> calls = new ArrayList<String>();
		view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				calls.add("down");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				calls.add("up");
			}
		});
		view.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		drag(view, 100, 400);
		assertEquals("[down]", calls.toString());
		// The view stays REFRESHING until onRefreshComplete, and a pull during that time adds no
		// call.
		assertEquals(PullToRefreshBase.State.REFRESHING, view.getState());
		drag(view, 100, 400); // no second refresh while one runs
		assertEquals("[down]", calls.toString());
		view.onRefreshComplete();
		assertEquals(PullToRefreshBase.State.RESET, view.getState());
		drag(view, 400, 100); // pulling up is off in PULL_FROM_START
		assertEquals("[down]", calls.toString());
	}

	@Test
	public void xListViewFooterLoadsMoreOnceUntilStopped() {
		XListView list = new XListView(activity);
		list.setAdapter(new android.widget.ArrayAdapter<String>(activity,
				android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
		final List<String> calls = new ArrayList<String>();
		list.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				calls.add("refresh");
			}

			@Override
			public void onLoadMore() {
				calls.add("more");
			}
		});
		// XListView wraps the adapter with a header and footer, so the footer is the last position
		// and getCount() - 1 reaches it.
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
		View footer = adapter.getView(adapter.getCount() - 1, null, list);

		footer.performClick(); // load-more is off by default
		assertTrue(calls.isEmpty());
		list.setPullLoadEnable(true);
		footer.performClick();
		// The second click while a load runs is ignored; only stopLoadMore lets the next click
		// through.
		footer.performClick();
		assertEquals("[more]", calls.toString());
		list.stopLoadMore();
		footer.performClick();
		assertEquals("[more, more]", calls.toString());

		list.startAutoRefresh();
		// startAutoRefresh calls onRefresh before returning, since no looper idle runs before the
		// check.
		assertEquals("[more, more, refresh]", calls.toString());
	}

	@Test
	public void notiDialogButtonsReachTheirListenersAndClose() {
		final List<String> calls = new ArrayList<String>();
		NotiDialog dialog = new NotiDialog(activity, "delete?");
		dialog.show();
		// setPositiveListener returns the dialog, so the calls chain; a null negative listener
		// must still let cancel close it.
		dialog.setPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				calls.add("ok");
			}
		}).setNegativeListener(null);

		dialog.findViewById(R.id.noti_dialog_cancel).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(calls.isEmpty());

		dialog.show();
		dialog.findViewById(R.id.noti_dialog_ok).performClick();
		// Runs pending main-thread work, so the ok click's effects have happened before the dialog
		// and the call list are checked.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertEquals("[ok]", calls.toString());
	}

	@Test
	public void provinceWheelShowsParsedProvincesAndReportsTheChange() throws Exception {
		XmlParserHandler handler = new XmlParserHandler();
		InputStream in = activity.getAssets().open("province_data.xml");
		// The SAX handler fills its province list while parsing the bundled asset; the list is
		// read only after parse returns.
		SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
		in.close();
		List<ProvinceModel> provinces = handler.getDataList();
		assertEquals("广东省", provinces.get(2).getName());
		assertEquals("深圳市", provinces.get(2).getCityList().get(1).getName());

		WheelView wheel = new WheelView(activity);
		wheel.setViewAdapter(new ArrayWheelAdapter<ProvinceModel>(activity, provinces));
		wheel.setVisibleItems(5);
		final List<String> changes = new ArrayList<String>();
		wheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView w, int oldValue, int newValue) {
				changes.add(oldValue + ">" + newValue);
			}
		});
		// 800 px over 5 visible rows gives 160 px a row; a 440 px drag is 2.75 rows, which lands
		// on item 2 and fires one change per row crossed: 0>1, then 1>2.
		drag(wheel, 700, 260); // 800px / 5 rows: two rows and a bit up
		assertEquals(2, wheel.getCurrentItem());
		assertEquals("[0>1, 1>2]", changes.toString());
		// 99 is past the end, so the current item must clamp to the last index.
		wheel.setCurrentItem(99); // clamped to the last province
		assertEquals(provinces.size() - 1, wheel.getCurrentItem());
	}

	@Test
	public void provinceDialogSureHandsTheChosenProvinceAndCityToTheListener() {
		ProvinceWheelDialog dialog = new ProvinceWheelDialog(activity);
		final List<String> chosen = new ArrayList<String>();
		dialog.show(new ProvinceWheelDialog.OnSelectedListener() {
			@Override
			public void onSelected(String provinceName, String provinceCode, String cityName, String cityCode) {
				chosen.add(provinceName + provinceCode + cityName + cityCode);
			}
		});
		((WheelView) dialog.findViewById(R.id.id_province)).setCurrentItem(2);
		((WheelView) dialog.findViewById(R.id.id_city)).setCurrentItem(1);
		// The sure button hands the chosen province name and code and city name and code to the
		// listener, then closes the dialog.
		dialog.findViewById(R.id.btn_sure).performClick();
		assertEquals("[广东省440000深圳市440300]", chosen.toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void waitingDialogHeldAsProgressDialogShowsItsMessage() {
		// WaitingDialog is held as a ProgressDialog, and its message must still appear in its own
		// message view.
		android.app.ProgressDialog dialog = new WaitingDialog(activity, R.style.cancel_dialog_style, "正在查询");
		dialog.show();
		assertTrue(dialog.isShowing());
		assertEquals("正在查询", ((TextView) dialog.findViewById(R.id.waiting_dialog_message)).getText().toString());
	}
}
