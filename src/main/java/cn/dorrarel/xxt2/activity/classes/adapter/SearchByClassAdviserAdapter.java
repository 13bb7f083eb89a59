/*
 * Feeds an ExpandableListView with contacts grouped under header strings. mGroups holds each
 * group's header text and mChildren holds the contacts at the same index, so the two lists must
 * line up position by position. Group rows show the header, and child rows show name and phone.
 * bindCheck is the hook subclasses override to draw a check mark; here it hides it. The setters
 * swap the lists without calling notifyDataSetChanged, so the caller must do that afterwards.
 */
package cn.dorrarel.xxt2.activity.classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.pojo.ContactsInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 按班主任查找班级：手机通讯录按拼音首字母分组，一行一个联系人（名字、号码）。
 */
public class SearchByClassAdviserAdapter extends BaseExpandableListAdapter {

	protected final LayoutInflater mInflater;
	protected ArrayList<String> mGroups;
	protected ArrayList<List<ContactsInfo>> mChildren;
	protected final ImageLoader imageLoader;
	protected final DisplayImageOptions options;

	public SearchByClassAdviserAdapter(Context context, ArrayList<String> groups,
			ArrayList<List<ContactsInfo>> children, ImageLoader imageLoader, DisplayImageOptions options) {
		this.mInflater = LayoutInflater.from(context);
		// Null lists become empty ones, so the count and get methods never dereference a null
		// list.
		this.mGroups = groups == null ? new ArrayList<String>() : groups;
		this.mChildren = children == null ? new ArrayList<List<ContactsInfo>>() : children;
		this.imageLoader = imageLoader;
		this.options = options;
	}

	public void setGroupData(ArrayList<String> groups) {
		this.mGroups = groups == null ? new ArrayList<String>() : groups;
	}

	public void setChildData(ArrayList<List<ContactsInfo>> children) {
		this.mChildren = children == null ? new ArrayList<List<ContactsInfo>>() : children;
	}

	@Override
	public int getGroupCount() {
		// Taking the smaller size keeps group and child lookups in range when the two lists differ
		// in length; with 3 headers and 2 child lists, only 2 groups show.
		return Math.min(mGroups.size(), mChildren.size());
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// groupPosition stays below mChildren.size() because getGroupCount caps the group count at
		// that size.
		return mChildren.get(groupPosition).size();
	}

	@Override
	public String getGroup(int groupPosition) {
		return mGroups.get(groupPosition);
	}

	@Override
	public ContactsInfo getChild(int groupPosition, int childPosition) {
		return mChildren.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Ids are plain positions, so they shift whenever the lists are reordered, and the list is
	 * told not to treat them as stable.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// A recycled row is reused when one is handed in; a new one is inflated only when none
		// exists.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_contacts_group_classes, parent, false);
		}
		((TextView) convertView.findViewById(R.id.sort_title)).setText(getGroup(groupPosition));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_contacts_child_classes, parent, false);
		}
		ContactsInfo info = getChild(groupPosition, childPosition);
		((TextView) convertView.findViewById(R.id.title)).setText(info.getName());
		((TextView) convertView.findViewById(R.id.hint)).setText(info.getPhone());
		// The check icon is bound last, after name and phone, so a subclass decides its visibility
		// and image per contact.
		bindCheck((ImageView) convertView.findViewById(R.id.iv_my), info);
		return convertView;
	}

	/** 查找班主任不用勾选。 */
	protected void bindCheck(ImageView check, ContactsInfo info) {
		check.setVisibility(View.GONE);
	}
}
