/*
 * Wheel picker that shows the current item in the middle row, with its neighbours fading out above
 * and below. It rebuilds all its rows from the adapter whenever the current item, the row count or
 * the data change. Touches are taken away from all children. A drag past a small slop turns
 * vertical distance into whole-row steps passed to setCurrentItem, while a tap without a drag
 * selects the tapped row. mRowItems maps each child row back to its adapter index, so taps can be
 * resolved to items.
 */
package com.android.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.android.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖排显示当前项及上下各若干项（共 visibleItems 行），上下拖动一行的高度换一项，
 * 点击某行选中它。当前项改变时通知 OnWheelChangedListener，拖动开始/结束通知 OnWheelScrollListener。
 */
public class WheelView extends LinearLayout {

	private static final int DEF_VISIBLE_ITEMS = 5;

	private WheelViewAdapter mViewAdapter;
	private int mVisibleItems = DEF_VISIBLE_ITEMS;
	private int mCurrentItem = 0;
	/**
	 * Y of the last applied step. It moves by whole row heights, so leftover drag distance carries
	 * into the next move event.
	 */
	private float mLastY;
	/**
	 * Y at touch-down, used only to test the slop before scrolling starts.
	 */
	private float mDownY;
	private boolean mScrolling;
	/**
	 * Drag threshold in pixels: 6 dp, e.g. 12 px at density 2.
	 */
	private final int mSlop;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();
	/**
	 * Adapter index of each child, in child order. Rows for which the adapter gave no view at all
	 * are left out, so a child's position and its entry stay aligned.
	 */
	private final List<Integer> mRowItems = new ArrayList<Integer>();

	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			rebuild();
		}

		@Override
		public void onInvalidated() {
			rebuild();
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mSlop = (int) (6 * context.getResources().getDisplayMetrics().density);
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		if (mViewAdapter != null) {
			mViewAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mViewAdapter = viewAdapter;
		if (mViewAdapter != null) {
			mViewAdapter.registerDataSetObserver(mDataObserver);
		}
		// Resets to the first item without notifying the changing listeners.
		mCurrentItem = 0;
		rebuild();
	}

	public WheelViewAdapter getViewAdapter() {
		return mViewAdapter;
	}

	public void setVisibleItems(int count) {
		mVisibleItems = count;
		rebuild();
	}

	public int getVisibleItems() {
		return mVisibleItems;
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	public void setCurrentItem(int index) {
		// With no adapter or an empty adapter, the call is ignored.
		int count = mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
		if (count == 0) {
			return;
		}
		// The index is clamped into range, e.g. index 9 with 5 items becomes 4.
		index = Math.max(0, Math.min(count - 1, index));
		// Listeners are told only on a real change, and only after the rows are rebuilt, so they
		// see the new layout.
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

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void addClickingListener(OnWheelClickedListener listener) {
		clickingListeners.add(listener);
	}

	/** 按当前项重建可见的几行，当前项在中间且不透明，其余渐淡 */
	private void rebuild() {
		removeAllViews();
		mRowItems.clear();
		if (mViewAdapter == null) {
			return;
		}
		// With mVisibleItems 5, half is 2 and the rows run from current-2 to current+2. An even
		// count such as 4 also gives half 2 and therefore 5 rows.
		int half = mVisibleItems / 2;
		for (int i = mCurrentItem - half; i <= mCurrentItem + half; i++) {
			// Indices outside the data come back null from the text adapter and are replaced by an
			// empty item, which keeps the current row centred.
			View row = mViewAdapter.getItem(i, null, this);
			if (row == null) {
				row = mViewAdapter.getEmptyItem(null, this);
			}
			if (row == null) {
				continue;
			}
			int distance = Math.abs(i - mCurrentItem);
			// Alpha falls by 0.3 per row, e.g. 0.7 at distance 1 and 0.4 at distance 2, and never
			// drops below 0.2.
			row.setAlpha(distance == 0 ? 1f : Math.max(0.2f, 1f - 0.3f * distance));
			// Zero height with weight 1 splits the wheel's height equally among the rows.
			addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
			mRowItems.add(i);
		}
	}

	private int rowHeight() {
		// The result is never 0, so the divisions in onTouchEvent cannot divide by zero before
		// layout has run.
		return getChildCount() == 0 ? 1 : Math.max(1, getHeight() / getChildCount());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Intercepting every event keeps the child rows from consuming touches, so all taps and
		// drags reach onTouchEvent.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mViewAdapter == null || !isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = mDownY = event.getY();
			if (getParent() != null) {
				// Stops a scrolling parent from taking over the vertical drag.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		case MotionEvent.ACTION_MOVE: {
			if (!mScrolling && Math.abs(event.getY() - mDownY) > mSlop) {
				mScrolling = true;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingStarted(this);
				}
			}
			if (mScrolling) {
				// An upward drag is positive and moves to later items. For example, with rowHeight
				// 40, 95 px upward gives 2 steps, and the 15 px remainder is kept in mLastY.
				int steps = (int) ((mLastY - event.getY()) / rowHeight());
				if (steps != 0) {
					mLastY -= steps * rowHeight();
					setCurrentItem(mCurrentItem + steps);
				}
			}
			return true;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mScrolling) {
				mScrolling = false;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(this);
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// The tapped child position maps through mRowItems to an adapter index. Padding
				// rows carry indices outside 0..count-1 and are ignored by the check below.
				int row = (int) (event.getY() / rowHeight());
				int index = row >= 0 && row < mRowItems.size() ? mRowItems.get(row) : -1;
				int count = mViewAdapter.getItemsCount();
				if (index >= 0 && index < count) {
					setCurrentItem(index);
					// Click listeners fire even when the tapped row was already the current item.
					for (OnWheelClickedListener listener : clickingListeners) {
						listener.onItemClicked(this, index);
					}
				}
			}
			return true;
		default:
			return true;
		}
	}
}
