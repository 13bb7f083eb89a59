/*
 * Stacks a header line, one content view and a footer line vertically, and decides from touch
 * movement whether the user is pulling the content down from its top or up from its bottom.
 * onInterceptTouchEvent takes over a gesture once it passes the slop in a direction the content
 * can't scroll further. onTouchEvent then updates the header or footer text and, on release past
 * the trigger distance, enters the refreshing state and calls the matching listener. mRefreshing
 * blocks all pulls until one of the complete methods clears it.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;

/**
 * 下拉刷新、上拉加载的容器：放一个列表或 ScrollView（或包着列表的容器，如 PullDownListView）作子视图。
 * 内容在顶部时下拉超过阈值并松手，交给 OnHeaderRefreshListener；设了 OnFooterRefreshListener 时，
 * 在底部上拉超过阈值并松手，交给它。
 * 刷新结束后由调用方调 onHeaderRefreshComplete / onFooterRefreshComplete 收起。
 */
public class PullToRefreshView extends LinearLayout {

	/**
	 * Direction of the gesture in progress; it is reset on each down event and on release.
	 */
	private static final int PULL_NONE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	private TextView mHeaderView;
	private TextView mFooterView;
	private View mContentView;
	private String mUpdateTime;
	private boolean mEnableHeader = true;
	private boolean mEnableFooter = true;
	/**
	 * Set when a refresh starts and cleared only by onHeaderRefreshComplete or
	 * onFooterRefreshComplete; while it is set, touches go straight to the content.
	 */
	private boolean mRefreshing;
	private int mPullState = PULL_NONE;
	/**
	 * Y of the last down event in this view's coordinates; all pull distances are measured from
	 * it.
	 */
	private float mDownY;
	private final int mTrigger;
	private final int mSlop;
	private OnHeaderRefreshListener mOnHeaderRefreshListener;
	private OnFooterRefreshListener mOnFooterRefreshListener;

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		float density = getResources().getDisplayMetrics().density;
		// Distances scale with density: at 2.0 the trigger is 120 px and the slop 16 px.
		mTrigger = (int) (60 * density);
		mSlop = (int) (8 * density);
		// Both lines are created before either is added, so the addView override can tell them
		// apart from content.
		mHeaderView = makeLine(context);
		mFooterView = makeLine(context);
		addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private TextView makeLine(Context context) {
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(getResources().getColor(R.color.pull_refresh_text_widgets));
		tv.setPadding(0, 24, 0, 24);
		tv.setVisibility(View.GONE);
		return tv;
	}

	/** 内容视图放在头部和底部之间 */
	@Override
	public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
		// The first other child becomes the content; it gets height 0 and weight 1 so it fills the
		// space between the header and footer lines.
		if (child != mHeaderView && child != mFooterView) {
			if (mContentView == null) {
				mContentView = child;
				// 内容占满头部和底部之间的高度，这样底部在上拉时可见
				LayoutParams lp = params instanceof LayoutParams ? (LayoutParams) params
						: new LayoutParams(params);
				lp.height = 0;
				lp.weight = 1;
				params = lp;
			}
			// Children added at the end (index -1, as layout inflation does) go before the footer,
			// keeping the footer last.
			if (index < 0 && mFooterView.getParent() == this) {
				index = getChildCount() - 1;
			}
		}
		super.addView(child, index, params);
	}

	/** 内容是包着列表的容器（如 PullDownListView）时，取其中的列表或 ScrollView，否则取内容本身 */
	private View scrollingContent() {
		// Looks one level down only; the first list or ScrollView child wins, otherwise the
		// content itself is checked.
		if (mContentView instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) mContentView;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (group.getChildAt(i) instanceof AbsListView || group.getChildAt(i) instanceof ScrollView) {
					return group.getChildAt(i);
				}
			}
		}
		return mContentView;
	}

	private boolean isContentAtTop() {
		if (mContentView instanceof AbsListView) {
			AbsListView list = (AbsListView) mContentView;
			// An empty list counts as being at the top.
			if (list.getChildCount() == 0) {
				return true;
			}
			// At the top only when row 0 is visible and not scrolled above the top padding.
			return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
		}
		if (mContentView instanceof ScrollView) {
			return mContentView.getScrollY() <= 0;
		}
		// For other content, asks the inner scrolling view whether it can scroll up; no content
		// counts as being at the top.
		return mContentView == null || !scrollingContent().canScrollVertically(-1);
	}

	private boolean isContentAtBottom() {
		if (mContentView instanceof AbsListView) {
			AbsListView list = (AbsListView) mContentView;
			int count = list.getCount();
			// An empty list counts as being at the bottom.
			if (list.getChildCount() == 0 || count == 0) {
				return true;
			}
			View last = list.getChildAt(list.getChildCount() - 1);
			return list.getLastVisiblePosition() == count - 1
					&& last.getBottom() <= list.getHeight() - list.getPaddingBottom();
		}
		if (mContentView instanceof ScrollView) {
			ScrollView sv = (ScrollView) mContentView;
			View child = sv.getChildAt(0);
			// Example: child 2000 high, view 800 high and scrollY 1200 give 2000 >= 2000, so the
			// content is at the bottom.
			return child == null || sv.getScrollY() + sv.getHeight() >= child.getHeight();
		}
		return mContentView == null || !scrollingContent().canScrollVertically(1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// While refreshing, the gesture is left to the content.
		if (mRefreshing) {
			return false;
		}
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = e.getY();
			mPullState = PULL_NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = e.getY() - mDownY;
			// Pull-up also needs a footer listener, while pull-down works without a header
			// listener.
			if (dy > mSlop && mEnableHeader && isContentAtTop()) {
				mPullState = PULL_DOWN;
			} else if (dy < -mSlop && mEnableFooter && mOnFooterRefreshListener != null && isContentAtBottom()) {
				mPullState = PULL_UP;
			}
			break;
		default:
			break;
		}
		// Returning true takes the rest of the gesture from the child, which then receives a
		// cancel event.
		return mPullState != PULL_NONE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (mRefreshing) {
			return false;
		}
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = e.getY();
			// Reached when no child took the down event; claiming it keeps the following moves
			// coming here.
			return true;
		case MotionEvent.ACTION_MOVE: {
			if (mPullState == PULL_NONE) {
				// No direction yet, so the intercept rules decide whether this move starts a pull.
				return onInterceptTouchEvent(e);
			}
			float dy = e.getY() - mDownY;
			// Example at density 2: down at y 100 and a move to 300 give dy 200, past the 120 px
			// trigger, so the release label shows.
			boolean ready = Math.abs(dy) >= mTrigger;
			if (mPullState == PULL_DOWN) {
				mHeaderView.setText(ready ? R.string.pull_to_refresh_release_label_widgets
						: R.string.pull_to_refresh_pull_label_widgets);
				// Called after setText so the time line follows the label.
				appendTime();
				mHeaderView.setVisibility(View.VISIBLE);
			} else {
				mFooterView.setText(ready ? R.string.pull_to_refresh_footer_release_label_widgets
						: R.string.pull_to_refresh_footer_pull_label_widgets);
				mFooterView.setVisibility(View.VISIBLE);
			}
			return true;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			int state = mPullState;
			// Reset before acting so the next gesture starts clean even if a refresh begins.
			mPullState = PULL_NONE;
			float dy = e.getY() - mDownY;
			if (state == PULL_NONE) {
				break;
			}
			// Only a real release past the trigger refreshes; a cancel or a short pull just hides
			// both lines.
			if (e.getAction() == MotionEvent.ACTION_UP && Math.abs(dy) >= mTrigger) {
				if (state == PULL_DOWN) {
					headerRefreshing();
				} else {
					footerRefreshing();
				}
			} else {
				mHeaderView.setVisibility(View.GONE);
				mFooterView.setVisibility(View.GONE);
			}
			return true;
		}
		default:
			break;
		}
		return false;
	}

	private void appendTime() {
		if (mUpdateTime != null) {
			mHeaderView.append("\n" + getResources().getString(R.string.pull_to_refresh_update_time_widgets) + mUpdateTime);
		}
	}

	private void headerRefreshing() {
		// Set before the listener runs, so a listener that finishes at once can clear it with
		// onHeaderRefreshComplete; with no listener the view stays refreshing until that method is
		// called.
		mRefreshing = true;
		mHeaderView.setText(R.string.pull_to_refresh_refreshing_label_widgets);
		appendTime();
		mHeaderView.setVisibility(View.VISIBLE);
		if (mOnHeaderRefreshListener != null) {
			mOnHeaderRefreshListener.onHeaderRefresh(this);
		}
	}

	private void footerRefreshing() {
		mRefreshing = true;
		mFooterView.setText(R.string.pull_to_refresh_footer_refreshing_label_widgets);
		mFooterView.setVisibility(View.VISIBLE);
		if (mOnFooterRefreshListener != null) {
			mOnFooterRefreshListener.onFooterRefresh(this);
		}
	}

	/** 下拉刷新结束，收起头部 */
	public void onHeaderRefreshComplete() {
		// Either complete method clears mRefreshing, but each hides only its own line.
		mRefreshing = false;
		mHeaderView.setVisibility(View.GONE);
	}

	/** 上拉加载结束，收起底部 */
	public void onFooterRefreshComplete() {
		mRefreshing = false;
		mFooterView.setVisibility(View.GONE);
	}

	/** 设置头部显示的上次更新时间 */
	public void setHeaderUpdateTime(String time) {
		// Shown from the next pull or refresh, not immediately.
		mUpdateTime = time;
	}

	public void setHeadViewBgColor(int color) {
		mHeaderView.setBackgroundColor(color);
	}

	/** 是否允许下拉刷新 */
	public void setEnableHeaderView(boolean enable) {
		// Checked only when a pull starts, so it doesn't affect a pull already under way.
		mEnableHeader = enable;
	}

	/** 是否允许上拉加载 */
	public void setEnableFooterView(boolean enable) {
		mEnableFooter = enable;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		mOnHeaderRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		mOnFooterRefreshListener = listener;
	}
}
