/*
 * Base adapter for message-style rows that binds CommonListItemHolder entries (icon, title, date,
 * recipient, content) to a layout each subclass supplies through getResourceLayout. getView
 * inflates a row only when no recycled view is given, caches its five child views in a
 * CommonListHolder kept as the view's tag, and refills them on every call. Subclasses hook in
 * twice. initLayout runs once per newly inflated row, before the holder is tagged. setData runs on
 * every bind, after the standard fields are set.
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
import cn.dorrarel.xxt2.framework.pojos.CommonListItemHolder;

import java.util.ArrayList;

public abstract class CommonListAdapter extends BaseAdapter {

	private final LayoutInflater mInflater;
	private final ArrayList<CommonListItemHolder> mData;

	public CommonListAdapter(Context context,
			ArrayList<CommonListItemHolder> data) {
		mInflater = LayoutInflater.from(context);
		// A null list becomes an empty one, so getCount returns 0 rather than throwing.
		if (null == data) {
			mData = new ArrayList<CommonListItemHolder>(0);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonListAdapter.CommonListHolder holder;
		if (convertView == null) {
			// The subclass layout must contain box_photo, box_name, box_time, box_receive_name and
			// box_content, or the lookups below return null and the bind fails.
			convertView = mInflater.inflate(
					getResourceLayout(), null);

			holder = new CommonListAdapter.CommonListHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.box_photo);
			holder.title = (TextView) convertView.findViewById(R.id.box_name);
			holder.date = (TextView) convertView.findViewById(R.id.box_time);
			holder.to = (TextView) convertView.findViewById(R.id.box_receive_name);
			holder.content = (TextView) convertView.findViewById(R.id.box_content);
			initLayout(convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (CommonListAdapter.CommonListHolder) convertView.getTag();
		}
		CommonListItemHolder data;
		data = mData.get(position);
		// imageId is used directly as a drawable resource id.
		holder.icon.setImageResource(data.imageId);
		holder.title.setText(data.title);
		holder.date.setText(data.date);
		holder.to.setText(data.to);
		holder.content.setText(data.content);
		// Called last, so any value a subclass writes here replaces the standard text and image
		// set just above.
		setData(data, holder);
		return convertView;
	}

	/**
	 * Does nothing by default, so subclasses override it to find extra views once per new row.
	 */
	protected void initLayout(View convertView,
			CommonListAdapter.CommonListHolder holder) {

	}

	protected abstract int getResourceLayout();

	protected void setData(CommonListItemHolder data,
			CommonListAdapter.CommonListHolder holder) {

	}

	/**
	 * The fields are package-private, so subclasses in other packages cannot read them directly.
	 */
	public static class CommonListHolder {
		TextView date;
		TextView title;
		ImageView icon;
		TextView to;
		TextView content;
	}

}
