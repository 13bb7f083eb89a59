/*
 * A ListView whose header is the pull-to-refresh area and whose footer is the load-more area. At
 * the top of the list, touch moves grow the header by the drag divided by 1.8, switching it
 * between normal and ready at mTrigger; on release it starts a refresh or collapses. At the
 * bottom, upward drag adds up in mPullUpDistance, and releasing past mTrigger starts loading, as
 * does tapping the footer. mPullRefreshing and mPullLoading block repeats until stopRefresh or
 * stopLoadMore clears them.
 */
package cn.dorrarel.xxt2.widget.xListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉（或点击底部）加载更多的 ListView。下拉超过阈值松手交给
 * IXListViewListener.onRefresh，加载更多交给 onLoadMore；调用方完成后调 stopRefresh / stopLoadMore。
 */
public class XListView extends ListView {

	/** 下拉/上拉手势的阻尼 */
	private final static float OFFSET_RADIO = 1.8f;
	/** 下拉超过此高度（dp）松手即刷新，上拉超过此距离即加载更多 */
	private final static int TRIGGER_DP = 60;

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/** 额外在 startAutoRefresh 时收到 onFirstAutoRefresh 的监听 */
	public interface ExternalListViewListener extends IXListViewListener {
		void onFirstAutoRefresh();
	}

	private XListViewHeader mHeaderView;
	private XListViewFooter mFooterView;
	private IXListViewListener mListViewListener;
	private boolean mEnablePullRefresh = true;
	private boolean mEnablePullLoad;
	private boolean mPullRefreshing;
	private boolean mPullLoading;
	private boolean mIsFooterReady;
	/**
	 * -1 means no tracked position; it is set again at the first event of a gesture.
	 */
	private float mLastY = -1;
	/**
	 * Upward drag at the list end, added up in pixels during one gesture.
	 */
	private float mPullUpDistance;
	/**
	 * TRIGGER_DP in pixels: 120 on a density-2 screen.
	 */
	private int mTrigger;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		mTrigger = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density);
		mHeaderView = new XListViewHeader(context);
		// Added at construction, so the header is always at position 0.
		addHeaderView(mHeaderView);
		mFooterView = new XListViewFooter(context);
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// The footer starts hidden, and load-more stays off until setPullLoadEnable(true) is
		// called.
		setPullLoadEnable(false);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部只加一次，且在最后
		if (!mIsFooterReady) {
			mIsFooterReady = true;
			addFooterView(mFooterView);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		if (!enable) {
			mHeaderView.setVisiableHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (!enable) {
			mFooterView.hide();
		} else {
			// Re-enabling clears the loading flag so a new load can start.
			mPullLoading = false;
			mFooterView.show();
			mFooterView.setState(XListViewFooter.STATE_NORMAL);
		}
	}

	public void showFootView() {
		mFooterView.show();
	}

	public void hideFootView() {
		mFooterView.hide();
	}

	public void setHeaderMode(int mode) {
		mHeaderView.setMode(mode);
	}

	/** 底部内容的左边距，单位 dp */
	public void setFooterLeftMargin(float dp) {
		mFooterView.setLeftMargin((int) (dp * getResources().getDisplayMetrics().density));
	}

	public void setRefreshTime(String time) {
		mHeaderView.setTime(time);
	}

	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
		}
		// The header is reset and collapsed whether or not a refresh was running.
		mHeaderView.setState(XListViewHeader.STATE_NORMAL);
		mHeaderView.setVisiableHeight(0);
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterView.setState(XListViewFooter.STATE_NORMAL);
		}
	}

	/** 不经手势直接进入刷新：ExternalListViewListener 收到 onFirstAutoRefresh，其他监听收到 onRefresh */
	public void startAutoRefresh() {
		mPullRefreshing = true;
		// Opens the header to the trigger height, the same height at which a released pull rests
		// while refreshing.
		mHeaderView.setVisiableHeight(mTrigger);
		mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
		if (mListViewListener instanceof ExternalListViewListener) {
			((ExternalListViewListener) mListViewListener).onFirstAutoRefresh();
		} else if (mListViewListener != null) {
			mListViewListener.onRefresh();
		}
	}

	private void startLoadMore() {
		// Ignored while disabled or already loading, so a footer tap during a load does not start
		// a second one.
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		mFooterView.setState(XListViewFooter.STATE_LOADING);
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	private void updateHeaderHeight(float delta) {
		// delta can be negative, which shrinks the header when the user pushes back up.
		mHeaderView.setVisiableHeight((int) delta + mHeaderView.getVisiableHeight());
		if (mEnablePullRefresh && !mPullRefreshing) {
			mHeaderView.setState(mHeaderView.getVisiableHeight() > mTrigger ? XListViewHeader.STATE_READY
					: XListViewHeader.STATE_NORMAL);
		}
		// Keeps the list at its top while the header height changes.
		setSelection(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Picks up a gesture whose DOWN event was not seen here.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mPullUpDistance = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// At the top, with the header open or the finger moving down, the header takes the
			// move. Returning true keeps the list from scrolling; a 90 px drag opens the header by
			// 50 px.
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (mHeaderView.getVisiableHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / OFFSET_RADIO);
				return true;
			} else if (mEnablePullLoad && !mPullLoading && getLastVisiblePosition() >= getCount() - 1
					&& deltaY < 0) {
				mPullUpDistance -= deltaY;
				mFooterView.setState(mPullUpDistance > mTrigger ? XListViewFooter.STATE_READY
						: XListViewFooter.STATE_NORMAL);
			}
			break;
		default:
			// UP, CANCEL and every other action end the gesture here.
			mLastY = -1;
			if (getFirstVisiblePosition() == 0 && mHeaderView.getVisiableHeight() > 0 && !mPullRefreshing) {
				if (mEnablePullRefresh && mHeaderView.getVisiableHeight() > mTrigger) {
					mPullRefreshing = true;
					mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
					// The header settles at the trigger height while the refresh runs.
					mHeaderView.setVisiableHeight(mTrigger);
					if (mListViewListener != null) {
						mListViewListener.onRefresh();
					}
				} else {
					mHeaderView.setVisiableHeight(0);
				}
			} else if (mEnablePullLoad && mPullUpDistance > mTrigger) {
				startLoadMore();
			}
			mPullUpDistance = 0;
			break;
		}
		// Everything except the consumed header moves still reaches ListView for scrolling and
		// item clicks.
		return super.onTouchEvent(ev);
	}
}
