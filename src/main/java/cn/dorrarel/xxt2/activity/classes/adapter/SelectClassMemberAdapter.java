/*
 * Feeds an ExpandableListView with class members grouped under section titles. Group i takes its
 * title from groupListData at index i and its rows from mClassMembers at index i, so the two lists
 * must stay index-aligned. Each row shows a check icon, a hint, a name and an avatar, loaded
 * through the shared ImageLoader from a stored base URL plus the member's photo path. Both row
 * kinds reuse views through GViewHolder kept in the view tag, so each bind resets every visible
 * part it touches.
 */
package cn.dorrarel.xxt2.activity.classes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.pojos.ClassMember;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SelectClassMemberAdapter extends BaseExpandableListAdapter {

	private List<String> groupListData = new ArrayList<String>();

	/**
	 * Member lists, one per group. It may be shorter than groupListData, which is why
	 * getChildrenCount and getChildView check the group index before reading.
	 */
	private List<List<ClassMember>> mClassMembers =new ArrayList<List<ClassMember>>();
	private LayoutInflater mInflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
    NoClearPreHelper noClearPreHelper;
	final List<String> displayedImages = new LinkedList<String>();
	
	private Context mContext;
	
	/**
	 * Keeps the caller's lists by reference, so the lists passed here and to setData are the
	 * adapter's live data.
	 */
	public SelectClassMemberAdapter(Context context, List<String> list,List<List<ClassMember>> dataList,ImageLoader imageLoader, DisplayImageOptions options) {
		mContext = context;
		noClearPreHelper=new NoClearPreHelper(context);
		mInflater = LayoutInflater.from(context);
		mContext = context;
		this.mClassMembers = dataList;
		mInflater = LayoutInflater.from(context);

		this.imageLoader = imageLoader;
		this.options = options;
		this.groupListData =list;
	}
	

	/**
	 * Replaces both data lists together to keep groups and their members aligned; it does not
	 * notify the list view itself.
	 */
	public void setData(List<String> groupList,List<List<ClassMember>> dataList) {
		this.groupListData =groupList;
		this.mClassMembers = dataList;
		
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mClassMembers.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, and hasStableIds returns false, so the list view does not rely
		// on them across data changes.
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns 0 when no member list exists for the group. For example, with 3 titles but 2
		// member lists, group 2 reports 0 children instead of throwing.
		return mClassMembers.size()>groupPosition?mClassMembers.get(groupPosition).size():0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupListData.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupListData.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	/**
	 * One holder type serves both layouts. Group rows fill only the title, hint, arrow, count,
	 * line and container fields, while child rows also fill photo, check and info.
	 */
	class GViewHolder {
		private ImageView photoIv;
		private TextView nameTv;
		private TextView mInfo;
		
		private TextView numTv;
		private ImageView arrawIv;
		private ImageView mTag;
		
		private ImageView mCheck;
		private TextView mHint;
		private View line;
		private View topLine;
		private View bottomLine;
		private TextView title;
		private View  contacts_grop_ly;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		SelectClassMemberAdapter.GViewHolder holder = null;
		if (convertView == null) {
			// Inflated without a parent; the list view attaches the row itself.
			convertView = mInflater.inflate(
					R.layout.select_class_members_list_item,
					null);
			holder = new GViewHolder();
			holder.photoIv = (ImageView) convertView
					.findViewById(R.id.image);
			holder.nameTv = (TextView) convertView
					.findViewById(R.id.title);
			holder.mHint =(TextView) convertView.findViewById(R.id.hint);
			holder.mInfo =(TextView) convertView.findViewById(R.id.info);
			
			holder.arrawIv = (ImageView) convertView
					.findViewById(R.id.arrawimg);
			
			holder.mCheck  =(ImageView) convertView
					.findViewById(R.id.iv_my);
			holder.numTv = (TextView) convertView
					.findViewById(R.id.read_num);
			holder.line = convertView.findViewById(R.id.contacts_line);
			holder.topLine = convertView.findViewById(R.id.group_top_line);
			holder.bottomLine = convertView.findViewById(R.id.group_bottom_line);
			holder.title =(TextView)convertView.findViewById(R.id.sort_title);
			holder.contacts_grop_ly =convertView.findViewById(R.id.contacts_grop_ly);
			// Storing the holder lets a recycled row skip the findViewById lookups on the next
			// bind.
			convertView.setTag(holder);
		} else {
			holder = (GViewHolder) convertView.getTag();
		}
		
		// Guards against positions outside the current data. If the guard fails, a recycled row
		// keeps whatever it showed before.
		if(mClassMembers.size()>groupPosition &&mClassMembers.get(groupPosition).size()>childPosition){
			ClassMember classMember = mClassMembers.get(groupPosition).get(childPosition);
			if(classMember.isCheck()){
				holder.mCheck.setImageResource(R.drawable.bb_icon02_opt_s);
			}
			else {
				holder.mCheck.setImageResource(R.drawable.bb_icon02_opt);
			}
			
			// Type 0 members show their subject, or a placeholder when it is empty, and show the
			// info view only when teacherType is 1. Other types always hide the info view and show
			// their relation, or a different placeholder when it is empty.
			if(classMember.getType()==0){
				if(TextUtils.isEmpty(classMember.getSubject())){
					holder.mHint.setText("未设置");
				}else {
					holder.mHint.setText(classMember.getSubject());
				}
				if(classMember.getTeacherType()==1){
					holder.mInfo.setVisibility(View.VISIBLE);
				}
				else {
					holder.mInfo.setVisibility(View.GONE);
				}
			}
			else {
				holder.mInfo.setVisibility(View.GONE);
				if(TextUtils.isEmpty(classMember.getRelation())){
					holder.mHint.setText("未设置身份");
				}
				else {
				holder.mHint.setText(classMember.getRelation());
					
				}
			
			}
			// Draws the divider under every row but the last in its group. With 3 children,
			// positions 0 and 1 show it and position 2 hides it.
			if(childPosition<getChildrenCount(groupPosition)-1){
				holder.line.setVisibility(View.VISIBLE);
			}else{
				holder.line.setVisibility(View.GONE);
			}
			
			//隐藏 标题的悬浮
			holder.title.setVisibility(View.GONE);
			// Set explicitly on each bind because a recycled row may come from any position.
			holder.bottomLine.setVisibility(View.GONE);
			holder.topLine.setVisibility(View.GONE);
			holder.nameTv.setText(classMember.getName());
				// The base URL comes from the preference key with a built-in default, and the
				// photo path is appended as-is with no separator added.
				String url=noClearPreHelper.getString("QiNiuUrl", "http://images.example/");
				url =url+classMember.getPhoto();
				imageLoader.displayImage(url, holder.photoIv, options,null);
			

		}
		
		
		return convertView;
	}
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		SelectClassMemberAdapter.GViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.class_student_list_group_item,
					  null);
			holder = new GViewHolder();
			holder.nameTv = (TextView) convertView
					.findViewById(R.id.title);
			holder.mHint =(TextView) convertView.findViewById(R.id.hint);
			
			holder.arrawIv = (ImageView) convertView
					.findViewById(R.id.arrawimg);
			holder.numTv = (TextView) convertView
					.findViewById(R.id.read_num);
			holder.line = convertView.findViewById(R.id.contacts_line);
			holder.topLine = convertView.findViewById(R.id.group_top_line);
			holder.bottomLine = convertView.findViewById(R.id.group_bottom_line);
			holder.title =(TextView)convertView.findViewById(R.id.sort_title);
			holder.contacts_grop_ly =convertView.findViewById(R.id.contacts_grop_ly);
			convertView.setTag(holder);
		} else {
			holder = (GViewHolder) convertView.getTag();
		}
		
		
		// Hiding these parts on every bind leaves only the section title visible in a group row.
		holder.contacts_grop_ly.setVisibility(View.GONE);//不显示班级
		holder.line.setVisibility(View.GONE);
		holder.bottomLine.setVisibility(View.GONE);
		
		// Reads the title by position with no bounds check, unlike the child rows.
		String title = groupListData.get(groupPosition);
		holder.title.setText(title);
		return convertView;
	}
}
