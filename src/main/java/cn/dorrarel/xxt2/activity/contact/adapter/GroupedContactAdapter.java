/*
 * Backs an ExpandableListView with two parallel lists: groups holds one header title per group,
 * and childs holds the item list at the same index. Both lists must stay in matching order.
 * Headers are inflated fresh on every call, while child rows reuse a ViewHolder kept in the row's
 * tag. The adapter handles the divider and tag icon and leaves name, info, arrow and photo to
 * bindChild.
 */
package cn.dorrarel.xxt2.activity.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表（通讯录各页共用）：组名为分组名称，子项由子类填入同一行布局。
 */
public abstract class GroupedContactAdapter<T> extends BaseExpandableListAdapter {
	private ArrayList<String> groups;
	private ArrayList<List<T>> childs;
	private LayoutInflater mInflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	protected GroupedContactAdapter(Context context, ArrayList<String> groups, ArrayList<List<T>> childs,
			ImageLoader imageLoader, DisplayImageOptions options) {
		this.mInflater = LayoutInflater.from(context);
		// Null inputs become empty lists, so counts start at 0. Non-null lists are kept by
		// reference, not copied.
		this.groups = groups != null ? groups : new ArrayList<String>();
		this.childs = childs != null ? childs : new ArrayList<List<T>>();
		this.imageLoader = imageLoader;
		this.options = options;
	}

	/**
	 * These setters do not notify the list. The caller has to call notifyDataSetChanged after
	 * replacing data so the view re-reads counts.
	 */
	public void setGroupData(ArrayList<String> groups) {
		this.groups = groups;
	}

	public void setChildData(ArrayList<List<T>> childs) {
		this.childs = childs;
	}

	@Override
	public int getGroupCount() {
		return groups != null ? groups.size() : 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group index past the end of childs counts as empty. For example, 3 groups with 2 child
		// lists gives group 2 a header and zero rows.
		return childs != null && groupPosition < childs.size() ? childs.get(groupPosition).size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childs.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions and hasStableIds is false, so the list cannot follow an item
		// across a data change.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// convertView is ignored and a new header is inflated each time, so no header state
		// carries over between groups.
		View v = mInflater.inflate(R.layout.contacts_group, null);
		v.findViewById(R.id.group_top_line).setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
		((TextView) v.findViewById(R.id.title)).setText(groups.get(groupPosition));
		return v;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.contacts_group_item, null);
			holder = new ViewHolder();
			holder.mPhoto = (ImageView) convertView.findViewById(R.id.image);
			holder.mName = (TextView) convertView.findViewById(R.id.title);
			holder.mArrow = (ImageView) convertView.findViewById(R.id.arrow);
			holder.mInfo = (TextView) convertView.findViewById(R.id.hint);
			holder.mTag = (ImageView) convertView.findViewById(R.id.img_tag);
			holder.line = (ImageView) convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The bottom divider is hidden on a group's last row, and the tag icon is hidden on every
		// row before bindChild runs. Subclasses therefore start from that state.
		holder.line.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
		holder.mTag.setVisibility(View.GONE);
		bindChild(holder, childs.get(groupPosition).get(childPosition));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/** 填入一行：名称、说明、箭头、图标 */
	protected abstract void bindChild(ViewHolder holder, T child);

	protected static class ViewHolder {
		ImageView mPhoto;
		TextView mName;
		ImageView mArrow;
		TextView mInfo;
		ImageView mTag;
		ImageView line;
	}
}
