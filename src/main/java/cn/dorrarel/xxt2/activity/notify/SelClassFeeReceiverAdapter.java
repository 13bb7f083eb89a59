/*
 * Backs an expandable list for choosing class fee payers. groups maps each group position to its
 * title, and childs holds the ClasseInfo entries for that group at the same index, so the two must
 * stay aligned. getGroupView builds a header from the title. getChildView shows each entry's Name
 * with a checkmark that is visible exactly when isCheck is set, so the shown selection follows the
 * items' isCheck flags after a refresh.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.pojos.result.ClassResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 按班缴费：选择缴费人员适配器
 */
public class SelClassFeeReceiverAdapter extends BaseExpandableListAdapter {
	ViewHolder holder = null;
	final List<String> displayedImages = new LinkedList<String>();
	private Context context;
	Map<Integer, String> groups ;
	ArrayList<List<ClassResult.SchoolClass.ClasseInfo>> childs ;
	NoClearPreHelper noClearPreHelper;
	private LayoutInflater mInflater;

	public SelClassFeeReceiverAdapter(Context context,
			Map<Integer, String> groups, ArrayList<List<ClassResult.SchoolClass.ClasseInfo>> childs) {

		// Null arguments are replaced with empty collections, so a new adapter reports zero groups
		// instead of failing.
		if(groups != null) {
			this.groups = groups;
		}else {
			this.groups = new HashMap<Integer, String>();
		}
		if(childs != null){
			this.childs = childs;
		}else {
			this.childs = new ArrayList<List<ClassResult.SchoolClass.ClasseInfo>>();
		}
		this.context = context;
		this.noClearPreHelper = new NoClearPreHelper(context);
		mInflater = LayoutInflater.from(context);
	}
	
	/**
	 * Only the reference is replaced here. The caller must call notifyDataSetChanged for the list
	 * to redraw and must pass a non-null map, since no empty substitute is made as in the
	 * constructor.
	 */
	public void setGroupData(Map<Integer, String> groups){
		this.groups = groups;
	}

	public void setChildData(ArrayList<List<ClassResult.SchoolClass.ClasseInfo>> childs){
		this.childs = childs;
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childs.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.notice_classfee_select_receiver_item, null);
			holder = new ViewHolder();
			holder.mNameTextView = (TextView) convertView.findViewById(R.id.name);
			holder.haschild=(ImageView) convertView.findViewById(R.id.iv_my);
			holder.item_relative = (RelativeLayout) convertView
					.findViewById(R.id.item_relative);
			holder.view3 = (View) convertView.findViewById(R.id.view3);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		ClassResult.SchoolClass.ClasseInfo item= (ClassResult.SchoolClass.ClasseInfo) getChild(groupPosition, childPosition);
		holder.mNameTextView.setText(item.Name);
		if(item.isCheck) {
			holder.haschild.setVisibility(View.VISIBLE);
		}else {
			holder.haschild.setVisibility(View.GONE);
		}
		// The divider view3 is hidden under the last child of each group; in a group of 3, only
		// childPosition 2 hides it.
		if (childPosition == getChildrenCount(groupPosition) - 1) {
			holder.view3.setVisibility(View.GONE);
		} else {
			holder.view3.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
 
		// An empty childs list yields 0 for every group. Otherwise groupPosition must index an
		// existing child list.
		return (childs.size()>0?childs.get(groupPosition).size():0);
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Titles are looked up by Integer key, so keys must run from 0 to getGroupCount() - 1. A
		// missing key gives a null title.
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		String text = groups.get(groupPosition);
		
		// A new header is inflated on every call and convertView is not reused, so no visibility
		// change carries over between groups.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LinearLayout ll = (LinearLayout) inflater.inflate(
				R.layout.contacts_group, null);
		TextView tv = (TextView) ll.findViewById(R.id.title);
		ll.findViewById(R.id.group_top_line).setVisibility(View.GONE);
		View contacts_line = (View) ll.findViewById(R.id.contacts_line);
		// The bottom line is hidden only for the last group, and only when that group has no
		// children. The childs.size() check keeps get from running on an empty list.
		if(childs.size()>0&&childs.get(groupPosition).size()==0&&groupPosition==getGroupCount()-1){
			contacts_line.setVisibility(View.GONE);
		}
		tv.setVisibility(View.VISIBLE);
		tv.setText(text);
		return ll;
	}

	@Override
	public boolean hasStableIds() {
		// False tells the list that ids are plain positions and can change whenever the data
		// changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private class ViewHolder {

		public TextView mNameTextView;
		public ImageView haschild;
		public RelativeLayout item_relative;
		public View view3;

	}
}
