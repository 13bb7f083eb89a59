/*
 * Stand-in for the PullToRefresh library's list widget, which no registry serves: a ListView
 * inside PullToRefreshBase. As in the library, the inner list carries a header row of its own
 * (not selectable), so the callers' item positions count it (ChooseBankActivity takes
 * position - 1, others subtract getHeaderViewsCount()).
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

	public PullToRefreshListView(Context context) {
		this(context, null);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getRefreshableView().addHeaderView(new FrameLayout(context), null, false);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView lv = new ListView(context);
		lv.setId(android.R.id.list);
		return lv;
	}
}
