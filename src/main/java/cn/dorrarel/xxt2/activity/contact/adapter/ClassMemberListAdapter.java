/*
 * Feeds an expandable member list whose group titles come from groupListData and whose children
 * come from the list at the same index in mClassMembers, so the two lists must stay parallel. Each
 * child row loads a photo from a stored URL prefix plus the member's photo path. It then shows
 * either teacher details or a relation label, depending on the member's type. Group and child rows
 * inflate the same layout: a group row shows only its sort title, while a child row hides that
 * title and shows the contact part. setData swaps both lists by reference without notifying the
 * list.
 */
package cn.dorrarel.xxt2.activity.contact.adapter;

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
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ClassMemberListAdapter extends BaseExpandableListAdapter {
	private static final String TAG = "ContactClassExAdapter";
	private Context mContext;
	private LayoutInflater mInflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions options,optionsChild;
	private App app;
	private List<String> groupListData = new ArrayList<String>();
	private List<List<ClassMember>> mClassMembers = new ArrayList<List<ClassMember>>();
	final List<String> displayedImages = new LinkedList<String>();
	NoClearPreHelper noClearPreHelper;
	public ClassMemberListAdapter(Context context,
			List<String> groupListData, List<List<ClassMember>> members,
			ImageLoader imageLoader, DisplayImageOptions options,DisplayImageOptions optionsChild) {
		this.mContext = context;
		// Preference helper read on every child bind for the photo URL prefix, so a changed prefix
		// applies to rows bound after the change.
		noClearPreHelper=new NoClearPreHelper(mContext);
		mInflater = LayoutInflater.from(context);
		this.mContext = context;
		mClassMembers = members;
		mInflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
		this.options = options;
		this.optionsChild=optionsChild;
		this.groupListData = groupListData;
		app = ((App) mContext.getApplicationContext());
	}
	/**
	 * Replaces both lists together to keep them aligned; the caller must still call
	 * notifyDataSetChanged.
	 */
	public void setData(List<String> groupListData, List<List<ClassMember>> members) {
		this.groupListData = groupListData;
		mClassMembers = members;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mClassMembers.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group index past the end of mClassMembers yields zero children instead of throwing, so
		// a title without a member list shows as an empty group.
		return mClassMembers.size() > groupPosition ? mClassMembers.get(
				groupPosition).size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupListData.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// The group count follows the titles alone, so member lists past the last title are never
		// shown.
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

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		GViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.class_student_list_group_item, null);
			holder = new GViewHolder();
			holder.photoIv = (ImageView) convertView.findViewById(R.id.image);
			holder.nameTv = (TextView) convertView.findViewById(R.id.title);
			holder.mHint = (TextView) convertView.findViewById(R.id.hint);
			holder.mInfo = (TextView) convertView.findViewById(R.id.info);
			holder.arrawIv = (ImageView) convertView
					.findViewById(R.id.arrawimg);
			holder.numTv = (TextView) convertView.findViewById(R.id.read_num);
			holder.line = convertView.findViewById(R.id.contacts_line);
			holder.vView = convertView.findViewById(R.id.img_tag);
			holder.topLine = convertView.findViewById(R.id.group_top_line);
			holder.bottomLine = convertView
					.findViewById(R.id.group_bottom_line);
			holder.title = (TextView) convertView.findViewById(R.id.sort_title);
			holder.contacts_grop_ly = convertView
					.findViewById(R.id.contacts_grop_ly);
			convertView.setTag(holder);
		} else {
			holder = (GViewHolder) convertView.getTag();
		}
		// Binding is skipped for out-of-range indices, and the view is returned as it was inflated
		// or recycled.
		if (mClassMembers.size() > groupPosition
				&& mClassMembers.get(groupPosition).size() > childPosition) {
			ClassMember classMember = mClassMembers.get(groupPosition).get(
					childPosition);
			
			// The URL is the saved prefix, or the built-in default when none is stored, joined to
			// the photo path with no separator, so the prefix must end in a slash.
			String url=noClearPreHelper.getString("QiNiuUrl","http://images.schoolapp.example/")+classMember.getPhoto();
			// Type 0 rows use the teacher fields: the tag view shows for teacherauth 2, the hint
			// shows the subject or a not-set text, the info label shows for teacherType 1, and the
			// photo loads with options.
			if(classMember.getType()==0){
				if (classMember.getTeacherauth() == 2) {
					holder.vView.setVisibility(View.VISIBLE);
                }else{
                	holder.vView.setVisibility(View.GONE);
                }
				if (TextUtils.isEmpty(classMember.getSubject())) {
					holder.mHint.setText("未设置");
				} else {
					holder.mHint.setText(classMember.getSubject());
                }
				if (classMember.getTeacherType() == 1) {
					holder.mInfo.setVisibility(View.VISIBLE);
                }else{
                	holder.mInfo.setVisibility(View.GONE);
                }
				imageLoader.displayImage(url, holder.photoIv,
						options, null);
			}else{
				// Every other type hides both teacher markers, shows the relation or a not-set
				// text, and loads the photo with optionsChild.
				holder.vView.setVisibility(View.GONE);
				holder.mInfo.setVisibility(View.GONE);
				if (TextUtils.isEmpty(classMember.getRelation())) {
					holder.mHint.setText("未设置身份");
				} else {
					holder.mHint.setText(classMember.getRelation());
                }
				imageLoader.displayImage(url, holder.photoIv,
						optionsChild, null);
			}
			// The divider shows under all but the last child; with 4 children, positions 0 to 2
			// get it and position 3 does not.
			if (childPosition<getChildrenCount(groupPosition)-1) {
				holder.line.setVisibility(View.VISIBLE);
			}else{
				holder.line.setVisibility(View.GONE);
			}
			// The sort title and both group lines belong to the header role of the shared layout,
			// so child rows always hide them.
			holder.title.setVisibility(View.GONE);
			holder.bottomLine.setVisibility(View.GONE);
			holder.topLine.setVisibility(View.GONE);
			holder.nameTv.setText(classMember.getName());

			
		}
		return convertView;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.class_student_list_group_item, null);
			holder = new GViewHolder();
			holder.nameTv = (TextView) convertView.findViewById(R.id.title);
			holder.mHint = (TextView) convertView.findViewById(R.id.hint);
			holder.arrawIv = (ImageView) convertView
					.findViewById(R.id.arrawimg);
			holder.numTv = (TextView) convertView.findViewById(R.id.read_num);
			holder.line = convertView.findViewById(R.id.contacts_line);
			holder.topLine = convertView.findViewById(R.id.group_top_line);
			holder.bottomLine = convertView
					.findViewById(R.id.group_bottom_line);
			holder.title = (TextView) convertView.findViewById(R.id.sort_title);
			holder.contacts_grop_ly = convertView
					.findViewById(R.id.contacts_grop_ly);
			convertView.setTag(holder);
		} else {
			holder = (GViewHolder) convertView.getTag();
		}
		// Hiding the contact block and the lines leaves only the sort title visible, which turns
		// the shared layout into a header.
		holder.contacts_grop_ly.setVisibility(View.GONE);
		holder.line.setVisibility(View.GONE);
		holder.bottomLine.setVisibility(View.GONE);
		String title = groupListData.get(groupPosition);
		 
		// The title goes into sort_title, not nameTv, because the name area sits inside the hidden
		// contact block.
		holder.title.setText(title);

		return convertView;
	}

	/**
	 * One holder type serves both roles; the group binding fills only the views it uses, so
	 * photoIv, mInfo and vView stay null on header holders.
	 */
	class GViewHolder {
		private View line;
		private View vView;
		private View topLine, bottomLine;
		private TextView title;
		private TextView nameTv;
		private ImageView photoIv;
		private TextView numTv;
		private ImageView arrawIv;
		private View contacts_grop_ly;
		private TextView mHint;
		private ImageView mTag;
		private TextView mInfo;
	}

}
