/*
 * Adapts sections of students into an editable expandable list. Each section name is a group, its
 * students are child rows, and an extra final group shows the total number of students. groups and
 * childs run parallel by position. Each child row's photo view carries the delete listener passed
 * in and is tagged with the row's group and child positions. Group views are inflated anew on each
 * call, while child views are recycled through a holder in the view tag.
 */
package cn.dorrarel.xxt2.activity.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.App;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qt.Apollo.TStudent;

import java.util.ArrayList;
import java.util.List;

public class ClassStudentListEditAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "ContactClassExAdapter";
    private List<String> groups;
    private List<List<TStudent>> childs;
	private Context mContext;
	private LayoutInflater mInflater;
	private ImageLoader imageLoader;	
	private DisplayImageOptions options;
	private App app;
	/**
	 * Counted in the constructor and recounted in setChildData.
	 */
	int studentCount = 0;//学生数量
	View.OnClickListener onClickListener;
	/**
	 * Null lists become empty ones, so a new adapter with no data shows just the summary group
	 * with a count of 0. The total is summed over the per-section lists. Example: sections of 2
	 * and 3 students give 5.
	 */
	public ClassStudentListEditAdapter(Context context, List<String> groups, List<List<TStudent>> childs,ImageLoader imageLoader,DisplayImageOptions options,View.OnClickListener deleteOnClickListener) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
		if(null!=groups){
            this.groups = groups;
        }else{
            this.groups = new ArrayList<String>();
        }
        if(null!=childs){
            this.childs = childs;
        }else{
            this.childs = new ArrayList<List<TStudent>>();
        }				
		this.mContext = context;	
		this.mInflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
		this.options = options;
		app = (App)mContext.getApplicationContext();
		this.onClickListener = deleteOnClickListener;
		for(List<TStudent> list:this.childs){
			studentCount += list.size();
		}
	}

    /**
     * This does not update studentCount and does not notify the list; it can
     * also set null, and getGroupCount handles that by returning 0.
     */
    public void setGroupData(List<String> groups){
		this.groups = groups;
	}
	
	/**
	 * Recounts studentCount from the new lists so the summary group shows the new total, and a
	 * null argument leaves the count at 0. Example: [[a, b], [c]] gives 3. It does not notify the
	 * list view.
	 */
	public void setChildData(List<List<TStudent>> childs){
		this.childs = childs;
		studentCount = 0;
		if(null!=childs){
			for(List<TStudent> list:childs){
				studentCount += list.size();
			}
		}
	}
		
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Both lists are indexed directly, so the positions must fall within childs and within
		// that section's list.
		return childs.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.class_student_list_edit_child_item,null);
            holder = new ViewHolder();
            holder.mPhoto = (ImageView) convertView.findViewById(R.id.image);
            holder.mName = (TextView) convertView.findViewById(R.id.title);
            holder.mInfo = (TextView) convertView.findViewById(R.id.hint);
            holder.mTag = (ImageView) convertView.findViewById(R.id.img_tag);
            holder.line = (ImageView) convertView.findViewById(R.id.line);
            // The listener is attached once per inflated row. Recycled rows keep it, and only the
            // position tags set below change.
            holder.mPhoto.setOnClickListener(onClickListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (childs.size() > 0) {
        	// The divider under a row is hidden for the last student of its section.
        	if(childs.get(groupPosition).size() - 1 == childPosition) {
        		holder.line.setVisibility(View.GONE);
        	}else {
        		holder.line.setVisibility(View.VISIBLE);
        	}
        	
            TStudent user = (TStudent)getChild(groupPosition, childPosition);
            String name = user.getName();
            String photo = user.getPhoto() + "";
            
            holder.mName.setText(name);
            holder.mInfo.setVisibility(View.GONE);
            holder.mTag.setVisibility(View.GONE);
            holder.mPhoto.setVisibility(View.VISIBLE);
            // positions let the delete listener find the student
            holder.mPhoto.setTag(R.id.account, groupPosition);
            holder.mPhoto.setTag(R.id.password, childPosition);
            
        }
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns 0 for any position past childs. When childs holds one list per section, that
		// covers the summary group.
		return groupPosition < childs.size() && childs.size() > 0 ? childs.get(groupPosition).size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// Adds one group for the summary row, and null groups give 0.
		return groups != null ? groups.size() + 1 : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

    @Override
    public int getGroupTypeCount() {
        return 2;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // The final position is the summary group, type 1.
        return groupPosition == getGroupCount() - 1?1:0;
    }

    @Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

        LinearLayout ll=null;
        // The summary shows studentCount, not the number of sections, followed by a fixed suffix.
        // Example: with 5 students it reads 5 and the suffix.
        if(1==getGroupType(groupPosition)){
             ll=(LinearLayout) ((LayoutInflater)this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.class_student_list_group_item2, null);
            TextView textView = (TextView)ll.findViewById(R.id.sort_title);
            textView.setText(studentCount+"位学生");
        }else{
            String name = "";
            // A position outside groups falls back to an empty name.
            if(groups.size() > groupPosition && groupPosition >= 0){
                name = groups.get(groupPosition);
            }
             ll=(LinearLayout) ((LayoutInflater)this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.class_student_list_edit_group_item, null);

             View topLine = ll.findViewById(R.id.group_top_line);
            // The first section hides its top line.
            topLine.setVisibility(groupPosition == 0?View.GONE:View.VISIBLE);
            TextView textView = (TextView)ll.findViewById(R.id.title);
            textView.setText(name);
        }

		
		return ll;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows cannot be selected, so the only action on them is the delete listener on the
		// photo.
		return false;
	}
	
	class ViewHolder {
		private ImageView mPhoto;
		private TextView mName;
		private TextView mInfo;
		private ImageView mTag;
		private ImageView line;
		private TextView mHint;
	}
	

	}
