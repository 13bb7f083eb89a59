/*
 * Stand-in for the scroll-reporting ListView of the PullToRefresh variant, which no registry
 * serves: tells its ObservableScrollViewCallbacks the vertical scroll position, the drag and the
 * direction.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class MyListView extends ListView {

	public enum ScrollState {
		STOP, UP, DOWN
	}

	private ObservableScrollViewCallbacks mCallbacks;
	private OnScrollListener mOriginalListener;
	private int mPrevScrollY;
	private boolean mFirstScroll;
	private boolean mDragging;
	private ScrollState mScrollState = ScrollState.STOP;

	public MyListView(Context context) {
		this(context, null);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (mOriginalListener != null) {
					mOriginalListener.onScrollStateChanged(view, scrollState);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				if (mOriginalListener != null) {
					mOriginalListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
				reportScroll();
			}
		});
	}

	public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
		mCallbacks = callbacks;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		mOriginalListener = l;
	}

	private void reportScroll() {
		if (mCallbacks == null || getChildCount() == 0) {
			return;
		}
		View first = getChildAt(0);
		int scrollY = getFirstVisiblePosition() * first.getHeight() - first.getTop();
		if (scrollY > mPrevScrollY) {
			mScrollState = ScrollState.UP;
		} else if (scrollY < mPrevScrollY) {
			mScrollState = ScrollState.DOWN;
		}
		mPrevScrollY = scrollY;
		mCallbacks.onScrollChanged(scrollY, mFirstScroll, mDragging, mScrollState);
		mFirstScroll = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mCallbacks != null) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mFirstScroll = true;
				mDragging = true;
				mCallbacks.onDownMotionEvent();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mDragging = false;
				mCallbacks.onUpOrCancelMotionEvent(mScrollState);
				break;
			default:
				break;
			}
		}
		return super.onTouchEvent(ev);
	}
}
