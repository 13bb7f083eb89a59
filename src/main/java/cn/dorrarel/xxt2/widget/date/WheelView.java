/*
 * A vertical LinearLayout that shows rows of TextViews centred on mCurrentItem. rebuild discards
 * and recreates every row whenever the adapter, the row count or the selection changes.
 * onTouchEvent turns a vertical drag past the slop into one-item steps per row height, and a tap
 * into selection of the tapped row. Both go through setCurrentItem, which clamps the index and
 * notifies changing listeners.
 */
package cn.dorrarel.xxt2.widget.date;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期滚轮：竖排显示当前项及上下各若干项的文字，上下拖动一行的高度换一项，点击某行选中它。
 * 当前项改变时通知 OnWheelChangedListener，拖动开始/结束通知 OnWheelScrollListener。
 */
public class WheelView extends LinearLayout {

	private WheelAdapter mAdapter;
	/**
	 * rebuild draws current ± count/2 rows, so an odd count keeps the current item in the middle
	 * row. A count of 4 gives half 2 and draws 5 rows.
	 */
	private int mVisibleItems = 5;
	private int mCurrentItem;
	private float mLastY;
	private float mDownY;
	private boolean mScrolling;
	/**
	 * How far the finger must move before a press counts as a drag: 6 dp in pixels.
	 */
	private final int mSlop;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mSlop = (int) (6 * context.getResources().getDisplayMetrics().density);
	}

	public void setAdapter(WheelAdapter adapter) {
		mAdapter = adapter;
		// Keeps the selection inside the new range: day index 30 with a 30-item adapter becomes
		// 29. No listener is notified for this change.
		if (mAdapter != null && mCurrentItem >= mAdapter.getItemsCount()) {
			mCurrentItem = Math.max(0, mAdapter.getItemsCount() - 1);
		}
		rebuild();
	}

	public WheelAdapter getAdapter() {
		return mAdapter;
	}

	public void setVisibleItems(int count) {
		mVisibleItems = count;
		rebuild();
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	public void setCurrentItem(int index) {
		int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
		// Ignored when there is no adapter or it is empty.
		if (count == 0) {
			return;
		}
		index = Math.max(0, Math.min(count - 1, index));
		// Listeners fire only on a real change, after the rows have been rebuilt.
		if (index != mCurrentItem) {
			int old = mCurrentItem;
			mCurrentItem = index;
			rebuild();
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, mCurrentItem);
			}
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private void rebuild() {
		removeAllViews();
		if (mAdapter == null) {
			return;
		}
		int half = mVisibleItems / 2;
		int count = mAdapter.getItemsCount();
		for (int i = mCurrentItem - half; i <= mCurrentItem + half; i++) {
			TextView row = new TextView(getContext());
			row.setGravity(Gravity.CENTER);
			row.setTextSize(18);
			row.setLines(1);
			row.setTextColor(i == mCurrentItem ? Color.BLACK : Color.GRAY);
			// Rows past either end stay blank, so the current item stays in the middle row.
			row.setText(i >= 0 && i < count ? mAdapter.getItem(i) : "");
			addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		}
	}

	private int rowHeight() {
		// Layout weights give the rows equal height. The minimum of 1 avoids division by zero
		// before layout.
		return getChildCount() == 0 ? 1 : Math.max(1, getHeight() / getChildCount());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mAdapter == null || !isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = mDownY = event.getY();
			if (getParent() != null) {
				// Stops a scrolling parent from taking over the drag.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!mScrolling && Math.abs(event.getY() - mDownY) > mSlop) {
				mScrolling = true;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingStarted(this);
				}
			}
			if (mScrolling) {
				// Dragging up gives positive steps and moves to later items. With 40 px rows, a 90
				// px upward move gives 2 steps and mLastY moves by 80 px, so the remaining 10 px
				// carry over to the next event.
				int steps = (int) ((mLastY - event.getY()) / rowHeight());
				if (steps != 0) {
					mLastY -= steps * rowHeight();
					setCurrentItem(mCurrentItem + steps);
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mScrolling) {
				mScrolling = false;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(this);
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// The top row shows current minus half. With 5 rows and current 10, tapping the
				// fourth row (row index 3) selects 11.
				int index = mCurrentItem - mVisibleItems / 2 + (int) (event.getY() / rowHeight());
				if (index >= 0 && index < mAdapter.getItemsCount()) {
					setCurrentItem(index);
				}
			}
			return true;
		default:
			return true;
		}
	}
}
