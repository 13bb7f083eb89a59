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
import cn.dorrarel.xxt2.websocket.pojos.User;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 同事/成员分组列表：组名为分组名称，子项为分组下的用户（姓名，备注或职务，电话）。
 */
public class ContactColleagueAdapter extends BaseExpandableListAdapter {
	private ArrayList<String> groups;
	private ArrayList<List<User>> childs;
	private LayoutInflater mInflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public ContactColleagueAdapter(Context context, ArrayList<String> groups, ArrayList<List<User>> childs,
			ImageLoader imageLoader, DisplayImageOptions options) {
		this.mInflater = LayoutInflater.from(context);
		this.groups = groups != null ? groups : new ArrayList<String>();
		this.childs = childs != null ? childs : new ArrayList<List<User>>();
		this.imageLoader = imageLoader;
		this.options = options;
	}

	public void setGroupData(ArrayList<String> groups) {
		this.groups = groups;
	}

	public void setChildData(ArrayList<List<User>> childs) {
		this.childs = childs;
	}

	@Override
	public int getGroupCount() {
		return groups != null ? groups.size() : 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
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
		holder.line.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
		User user = (User) getChild(groupPosition, childPosition);
		holder.mName.setText(user.getName());
		String info = !TextUtils.isEmpty(user.getRemark()) ? user.getRemark()
				: !TextUtils.isEmpty(user.Position) ? user.Position : user.getMobile();
		if (TextUtils.isEmpty(info)) {
			holder.mInfo.setVisibility(View.GONE);
		} else {
			holder.mInfo.setVisibility(View.VISIBLE);
			holder.mInfo.setText(info);
		}
		holder.mTag.setVisibility(View.GONE);
		holder.mArrow.setVisibility(View.GONE);
		holder.mPhoto.setImageResource(R.drawable.icon_user);
		holder.mPhoto.setVisibility(View.VISIBLE);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class ViewHolder {
		ImageView mPhoto;
		TextView mName;
		ImageView mArrow;
		TextView mInfo;
		ImageView mTag;
		ImageView line;
	}
}
