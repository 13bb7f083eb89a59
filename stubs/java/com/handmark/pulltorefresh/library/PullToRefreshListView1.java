/*
 * Stand-in for the PullToRefresh list variant whose inner list reports its scrolling
 * (MyListView), which no registry serves; its list carries the same header row.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView1 extends PullToRefreshListView {

	public PullToRefreshListView1(Context context) {
		super(context);
	}

	public PullToRefreshListView1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		MyListView lv = new MyListView(context);
		lv.setId(android.R.id.list);
		return lv;
	}
}
