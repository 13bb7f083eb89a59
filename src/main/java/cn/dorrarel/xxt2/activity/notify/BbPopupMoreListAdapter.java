/*
 * Adapts a list of ListItem to icon-and-name rows for the more popup, recycling rows through a
 * ViewHolder and reading each item's type as its icon.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.notify.pojos.ListItem;

import java.util.List;

/**
 * 通知页右上角“更多”弹窗的列表：每项一个图标（ListItem.type 存 drawable id）和名称。
 */
public class BbPopupMoreListAdapter extends BaseAdapter {
	private List<ListItem> itemList;
	private LayoutInflater mInflater;

	public BbPopupMoreListAdapter(Context context, List<ListItem> itemList) {
		this.itemList = itemList;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list gives an empty popup instead of failing.
		return itemList == null ? 0 : itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.bb_popup_more_item, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ListItem item = itemList.get(position);
		holder.name.setText(item.getName());
		// A type of 0 means no drawable and hides the icon; any non-zero type goes straight to
		// setImageResource, so it must be a valid drawable id.
		if (item.getType() != 0) {
			holder.icon.setImageResource(item.getType());
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.icon.setVisibility(View.GONE);
		}
		return convertView;
	}

	private static class ViewHolder {
		ImageView icon;
		TextView name;
	}
}
