/*
 * Supplies rows for a list of ListItem categories, inflating one of two layouts chosen by
 * needCenter at construction. getView reuses recycled rows through a ViewHolder kept in the view
 * tag, then binds name, selected background, text size and a status icon from each item.
 * setItemList swaps the backing list without notifying observers.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.notify.pojos.ListItem;

import java.util.List;

public class CategoryListAdapter extends BaseAdapter {
	boolean needCenter = false;
	private List<ListItem> itemList;
	private Context context;
	int colorW = Color.BLACK;
	int colorM = Color.WHITE;
	int colorT = 0;

	public CategoryListAdapter(Context context, List<ListItem> item,
			boolean needCenter) {
		this.context = context;
		itemList = item;
		colorW = context.getResources().getColor(R.color.black);
		colorM = context.getResources().getColor(R.color.maintheme);
		colorT = context.getResources().getColor(R.color.notice_type_select_color_sss);
		this.needCenter = needCenter;
		
	}

	/**
	 * Defaults needCenter to false, so rows use notice_filter_item and keep spaces in names.
	 */
	public CategoryListAdapter(Context context, List<ListItem> item) {
		this(context, item, false);
	}

	public void setItemList(List<ListItem> itemList) {
		this.itemList = itemList;
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than the item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A recycled view already carries its ViewHolder in its tag, so the findViewById lookups
		// run only when a new row is inflated.
		if (convertView == null) {
			if(needCenter){
				convertView = LayoutInflater.from(context).inflate(
						R.layout.notice_filter_item_center, null);
			}
			else{
				convertView = LayoutInflater.from(context).inflate(
						R.layout.notice_filter_item, null);
			}
			holder = new ViewHolder();
			holder.mNameTextView = (TextView) convertView
					.findViewById(R.id.name);
			holder.container = (View) convertView.findViewById(R.id.container);
			holder.item_relative = (RelativeLayout) convertView
					.findViewById(R.id.item_relative);
			holder.img_status = (ImageView) convertView.findViewById(R.id.img_status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ListItem item = itemList.get(position);
		
		if(needCenter){
			// Centered mode strips every space, e.g. "Class One" shows as "ClassOne".
			holder.mNameTextView.setText(item.getName().replace(" ", ""));
		}
		else{
			holder.mNameTextView.setText(item.getName());
		}

		// Both branches are needed because a recycled row may still show the previous item's
		// selected background.
		if (item.isIssel()) {
			holder.container
					.setBackgroundResource(R.drawable.notice_type_select_bg_42_selected);
		} else {
			holder.container.setBackgroundColor(Color.TRANSPARENT);
		}
		
		// Reset on every bind for the same recycling reason.
		holder.mNameTextView.setTextColor(colorW);
		if(!needCenter){
		// Only uncentered rows change size: type 0 gets 16sp and any other type 14sp; centered
		// rows keep the layout's size.
		if (item.getType() == 0) {
			holder.mNameTextView.setTextSize(16f);
		} else {
			holder.mNameTextView.setTextSize(14f);
		}
		}
		// The icon shows only for a positive count; zero or negative hides it with GONE, which
		// also frees its space.
		if(item.getNum() > 0){
			holder.img_status.setVisibility(View.VISIBLE);
		}else{
			holder.img_status.setVisibility(View.GONE);
		}
		return convertView;
	}

	private class ViewHolder {
		public TextView mNameTextView;
		public View container;
		public ImageView img_status;
		public RelativeLayout item_relative;
	}

}
