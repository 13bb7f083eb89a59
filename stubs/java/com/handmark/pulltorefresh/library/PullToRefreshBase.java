/*
 * Stand-in for the PullToRefresh library's base widget, which no registry serves: a vertical
 * layout holding a header line and the refreshable view. Dragging down while the view is at its
 * top (or up at its bottom) past a threshold and letting go starts a refresh and calls the
 * listener; onRefreshComplete() ends it. The layout may set ptrMode; without it both ends pull.
 * Only the members this app calls.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean showsStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean showsEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public enum State {
		RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T mRefreshableView;
	private final TextView mHeader;
	private final TextView mFooter;
	/**
	 * BOTH is the default here, while the library's default mode pulls from the start only.
	 */
	private Mode mMode = Mode.BOTH;
	private State mState = State.RESET;
	private OnRefreshListener<T> mListener;
	private OnRefreshListener2<T> mListener2;
	private float mDownY;
	private boolean mDragging;
	private boolean mFromStart;
	private final int mTouchSlop;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		if (attrs != null) {
			// ptrMode in the layout: 0 disabled, 1 pull from start, 2 pull from end, 3 both
			int mode = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "ptrMode", 3);
			// Masking with 3 turns the library's manualOnly value (4) into DISABLED, but the
			// library keeps manualOnly as a mode of its own.
			mMode = Mode.values()[mode & 3];
		}
		mHeader = makeLine(context, "下拉刷新");
		mFooter = makeLine(context, "上拉加载更多");
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private static TextView makeLine(Context context, String text) {
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(0, 20, 0, 20);
		tv.setVisibility(View.GONE);
		return tv;
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the refreshable view shows its first row at the top. */
	protected abstract boolean isReadyForPullStart();

	/** True when the refreshable view shows its last row at the bottom. */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final void setMode(Mode mode) {
		mMode = mode;
	}

	public final Mode getMode() {
		return mMode;
	}

	public final State getState() {
		return mState;
	}

	public final boolean isRefreshing() {
		return mState == State.REFRESHING;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mListener = listener;
		mListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mListener2 = listener;
		mListener = null;
	}

	/** Shows the header and refreshes as if the user had pulled down. */
	public void startAutoPullDownRefresh() {
		if (mState != State.REFRESHING) {
			startRefresh(true);
		}
	}

	/** Same as startAutoPullDownRefresh (the name the class screens call). */
	public void autoRefresh() {
		startAutoPullDownRefresh();
	}

	public final void onRefreshComplete() {
		mState = State.RESET;
		mHeader.setVisibility(View.GONE);
		mFooter.setVisibility(View.GONE);
	}

	private void startRefresh(boolean fromStart) {
		mState = State.REFRESHING;
		TextView line = fromStart ? mHeader : mFooter;
		(fromStart ? mFooter : mHeader).setVisibility(View.GONE);
		line.setText(fromStart ? "正在刷新..." : "正在加载...");
		line.setVisibility(View.VISIBLE);
		// The listener runs at once, inside the touch or the auto-refresh call, while the library
		// calls it only after the header's scroll animation has ended.
		if (mListener != null) {
			mListener.onRefresh(this);
		} else if (mListener2 != null) {
			if (fromStart) {
				mListener2.onPullDownToRefresh(this);
			} else {
				mListener2.onPullUpToRefresh(this);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mMode == Mode.DISABLED || mState == State.REFRESHING) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			mDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - mDownY;
			if (dy > mTouchSlop && mMode.showsStart() && isReadyForPullStart()) {
				mDragging = true;
				mFromStart = true;
			} else if (dy < -mTouchSlop && mMode.showsEnd() && isReadyForPullEnd()) {
				mDragging = true;
				mFromStart = false;
			}
			break;
		default:
			break;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mMode == Mode.DISABLED || mState == State.REFRESHING) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE: {
			float dy = ev.getY() - mDownY;
			if (!mDragging) {
				return onInterceptTouchEvent(ev);
			}
			// The release threshold here is three touch slops, while in the library the pull has
			// to pass the height of the header.
			boolean far = Math.abs(dy) > mTouchSlop * 3;
			mState = far ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
			TextView line = mFromStart ? mHeader : mFooter;
			line.setText(far ? "松开刷新" : (mFromStart ? "下拉刷新" : "上拉加载更多"));
			line.setVisibility(View.VISIBLE);
			return true;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mDragging) {
				mDragging = false;
				if (mState == State.RELEASE_TO_REFRESH && ev.getAction() == MotionEvent.ACTION_UP) {
					startRefresh(mFromStart);
				} else {
					onRefreshComplete();
				}
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}
}
