/*
 * Shows a list of CommonItemHolder entries as rows inflated from class_member_item_view, each with
 * an image, a title and a hint. getView inflates a row only when no recycled view is given, caches
 * its three child views in an ItemHolder stored as the view's tag, and then fills them from the
 * entry at that position. The adapter keeps the caller's list reference rather than a copy, so
 * clear() and any outside change act on the same list.
 */
package cn.dorrarel.xxt2.framework.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.pojos.CommonItemHolder;

import java.util.ArrayList;

public class CommonItemAdpater extends BaseAdapter {
	
	private final LayoutInflater mInflater;
	private final ArrayList<CommonItemHolder> mData;
	
	
	
	public CommonItemAdpater(Context context, ArrayList<CommonItemHolder> data) {
		mInflater = LayoutInflater.from(context);
		// A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
		if (null == data) {
			mData = new ArrayList<CommonItemHolder>(0);
		} else {
			mData = data;
		}
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an entry's id changes when entries before it are
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonItemAdpater.ItemHolder holder;
		// Only newly inflated rows run findViewById; recycled rows get their cached views back
		// from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.class_member_item_view, null);
			holder = new CommonItemAdpater.ItemHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			holder.name = (TextView) convertView.findViewById(R.id.title);
			holder.hint = (TextView) convertView.findViewById(R.id.hint);
			convertView.setTag(holder);
		} else {
			holder = (CommonItemAdpater.ItemHolder) convertView.getTag();
		}
		CommonItemHolder data = mData.get(position);
		holder.name.setText(data.title);
		holder.hint.setText(data.hint);
		String imagePath;
		// An imageId of -1 means the entry has no drawable resource, and only other values are set
		// on the image view.
		if (data.imageId != -1) {
			holder.imageView.setImageResource(data.imageId);
		} else {
			imagePath = data.imagePath;
		}
		return convertView;
	}

	/**
	 * This empties the list shared with the caller, and a bound view redraws only after the
	 * adapter is notified of the change.
	 */
	public void clear() {
		mData.clear();
		
	}

	static class ItemHolder {
		ImageView imageView;
		TextView name;
		TextView hint;
	}

}
