/*
 * Stand-in for the PullToRefresh library's expandable list widget, which no registry serves.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class PullToRefreshExpandableListView extends PullToRefreshAdapterViewBase<ExpandableListView> {

	public PullToRefreshExpandableListView(Context context) {
		super(context);
	}

	public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
		ExpandableListView lv = new ExpandableListView(context);
		lv.setId(android.R.id.list);
		return lv;
	}

	/** Refreshes as if the user had pulled down. */
	public void autoRefresh() {
		startAutoPullDownRefresh();
	}
}
