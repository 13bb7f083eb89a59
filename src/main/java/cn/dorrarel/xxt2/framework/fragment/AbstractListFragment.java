/*
 * Base for fragments that show CommonItemHolder rows in a ListView supplied by the subclass. The
 * current list is stored in the fragment arguments under "flag_data" and reloaded from saved state
 * in onActivityCreated. setListItem builds a new CommonItemAdpater on each call. Tapping a row
 * runs that row's action Runnable on the UI thread.
 */
package cn.dorrarel.xxt2.framework.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import cn.dorrarel.xxt2.framework.pojos.CommonItemHolder;

import java.util.ArrayList;

public abstract class AbstractListFragment extends BaseFragment {

	private CommonItemAdpater mAdapter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// On first creation savedInstanceState is null, so setListItem receives null and does
		// nothing.
		final ArrayList<CommonItemHolder> data = savedInstanceState == null ? null
				: savedInstanceState.<CommonItemHolder>getParcelableArrayList("flag_data");
		setListItem(data);
	}

	private OnItemClickListener mItemListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			CommonItemHolder holder = (CommonItemHolder) parent
					.getItemAtPosition(position);
			// Rows without an action ignore taps.
			if (holder.action != null) {
				getActivity().runOnUiThread(holder.action);
			}
		}
	};

	@SuppressWarnings("unchecked")
	public void setListItem(ArrayList<? extends Parcelable> data) {
		if (null != data) {
			// getArguments() must return a Bundle, so the fragment needs arguments before any data
			// is set.
			getArguments().putParcelableArrayList("flag_data", data);
			// The click listener is attached only when the first adapter is made. Later calls only
			// swap the adapter on the same ListView.
			if (null == mAdapter) {
				ListView lv = getListView();
				// The unchecked cast assumes the list holds CommonItemHolder items. The adapter
				// keeps this same list rather than a copy.
				mAdapter = new CommonItemAdpater(getContext(), (ArrayList<CommonItemHolder>) data);
				lv.setAdapter(mAdapter);
				lv.setOnItemClickListener(mItemListener);
				
			} else {
				mAdapter = new CommonItemAdpater(getContext(), (ArrayList<CommonItemHolder>) data);
				getListView().setAdapter(mAdapter);
			}
		}
	}
	
	
	
	@Override
	protected boolean hasData() {
		// True only once an adapter exists and holds at least one row.
		return mAdapter!=null&&mAdapter.getCount()>0;
	}

	protected abstract ListView getListView();

	public void notifyDataSetChanged() {
		if(mAdapter!=null){
		   mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mAdapter!=null){
			 // clear() empties the shared list itself, which is also the list stored in the
			 // arguments.
			 mAdapter.clear();
		}
	}
	
	
	
}
