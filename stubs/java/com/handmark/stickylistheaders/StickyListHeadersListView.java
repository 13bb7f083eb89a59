/*
 * Stand-in for the StickyListHeaders list, which no registry serves: a ListView whose rows show
 * the adapter's header view above each first row of a header group (headers scroll with the
 * rows; positions stay those of the adapter).
 */
package com.handmark.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class StickyListHeadersListView extends ListView {

	public StickyListHeadersListView(Context context) {
		super(context);
	}

	public StickyListHeadersListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (adapter instanceof StickyListHeadersAdapter) {
			super.setAdapter(new HeaderRowAdapter((StickyListHeadersAdapter) adapter));
		} else {
			super.setAdapter(adapter);
		}
	}

	public void setAdapter(StickyListHeadersAdapter adapter) {
		setAdapter((ListAdapter) adapter);
	}

	private static class HeaderRowAdapter extends BaseAdapter {
		private final StickyListHeadersAdapter mDelegate;

		HeaderRowAdapter(StickyListHeadersAdapter delegate) {
			mDelegate = delegate;
			mDelegate.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
		}

		@Override
		public int getCount() {
			return mDelegate.getCount();
		}

		@Override
		public Object getItem(int position) {
			return mDelegate.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return mDelegate.getItemId(position);
		}

		/**
		 * Builds a new row and asks the delegate for new header and item views each time, ignoring
		 * convertView; the library's wrapper reuses the recycled row and passes the delegate its
		 * old views.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout row = new LinearLayout(parent.getContext());
			row.setOrientation(LinearLayout.VERTICAL);
			if (position == 0 || mDelegate.getHeaderId(position) != mDelegate.getHeaderId(position - 1)) {
				row.addView(mDelegate.getHeaderView(position, null, row));
			}
			row.addView(mDelegate.getView(position, null, row));
			return row;
		}
	}
}
