/*
 * Feeds an expandable list where each group is a TClassGroup and each child is one of its TClass
 * entries. Child rows show the class name and a member count, and, depending on authority, the
 * subject and an info label. Group headers take their style from the authority of the group's
 * first class. The group list is held by reference and swapped through setClassGroups. Positions
 * double as ids, and every lookup indexes into the current list without copying it.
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
import cn.dorrarel.xxt2.common.App;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassGroup;

import java.util.List;

public class ClassListAdapter extends BaseExpandableListAdapter {
	private static final String TAG = "ContactClassExAdapter";
	private Context mContext;
	private LayoutInflater mInflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private App app;
	List<TClassGroup> classGroups;

	public ClassListAdapter(Context context, List<TClassGroup> classGroups,
			ImageLoader imageLoader, DisplayImageOptions options) {
		this.mContext = context;
		mInflater = LayoutInflater.from(context);
		this.mContext = context;
		mInflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
		this.options = options;
		app = ((App) mContext.getApplicationContext());
		this.classGroups = classGroups;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Reads straight through to the group's class list, so an out-of-range position throws
		// instead of returning null.
		return classGroups.get(groupPosition).getVClasses().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which is why hasStableIds returns false.
		return childPosition;
	}

	public void setClassGroups(List<TClassGroup> classGroups) {
		// Only swaps the reference; the caller must call notifyDataSetChanged for the list to
		// redraw.
		this.classGroups = classGroups;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.class_list_child_item,
					null);
			holder = new ViewHolder();
			holder.mPhoto = (ImageView) convertView.findViewById(R.id.image);
			holder.mName = (TextView) convertView.findViewById(R.id.title);
			holder.mHint = (TextView) convertView.findViewById(R.id.hint);
			holder.mInfo = (TextView) convertView.findViewById(R.id.info);
			holder.mTag = (ImageView) convertView.findViewById(R.id.img_tag);
			holder.line = (ImageView) convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (classGroups.size() > 0) {
			// The divider is hidden under the group's last class, so a group does not end with a
			// stray line.
			if (classGroups.get(groupPosition).getVClasses().size() - 1 == childPosition) {
				holder.line.setVisibility(View.GONE);
			} else {
				holder.line.setVisibility(View.VISIBLE);
			}

			TClass user = (TClass) getChild(groupPosition, childPosition);
			String name = user.getName();
			holder.mName.setText(name);
			if (user.authority == 1 || user.authority == 2) {
				if (TextUtils.isEmpty(user.subject)) {
					// The count is teachers plus students, so 3 and 40 give (共43人); for authority
					// 1 or 2 the subject follows, or a not-set text when the subject is empty.
					holder.mHint.setText("(共"
							+ (user.getTeacherTotal() + user.getStudentTotal())
							+ "人)" + "      未设置科目");
				} else {
					holder.mHint.setText("(共"
							+ (user.getTeacherTotal() + user.getStudentTotal())
							+ "人)" + user.subject);
				}
			} else {
				// Any other authority shows only the count.
				holder.mHint.setText("(共"
						+ (user.getTeacherTotal() + user.getStudentTotal())
						+ "人)");
			}
			// The tag image is hidden on every bind, because recycled rows could otherwise keep an
			// earlier state.
			holder.mTag.setVisibility(View.GONE);
			// The info label shows only for authority 1, so authority 2 rows get the subject but
			// not the label.
			if (1 == user.getAuthority()) {
				holder.mInfo.setVisibility(View.VISIBLE);
			} else {
				holder.mInfo.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return classGroups.get(groupPosition).getVClasses().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return classGroups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// A null list counts as no groups; the other methods assume the list is set.
		return classGroups != null ? classGroups.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.class_list_group_item,
					null);
			holder = new GViewHolder();
			holder.left = (TextView) convertView.findViewById(R.id.left);
			holder.name = (TextView) convertView.findViewById(R.id.title);
			holder.right = (TextView) convertView.findViewById(R.id.right);
			holder.line = convertView.findViewById(R.id.group_top_line);
			convertView.setTag(holder);
		} else {
			holder = (GViewHolder) convertView.getTag();
		}

		TClassGroup tClassGroup = null;

		if (classGroups.size() > groupPosition && groupPosition >= 0) {
			tClassGroup = classGroups.get(groupPosition);
		}
		// The top divider is hidden on the first group, so the list does not open with a line.
		holder.line.setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
		// The header style comes from the first class in the group, so every group must hold at
		// least one class.
		TClass tClass = classGroups.get(groupPosition).getVClasses().get(0);
		// Authority 1 and 2 show the group name alone in the left view; 3 and 4 show a fixed label
		// on the left, for own or followed children, with the group name beside it.
		switch (tClass.getAuthority()) {
		case 1:
		case 2:
			holder.left.setText(classGroups.get(groupPosition).getName());
			holder.left.setVisibility(View.VISIBLE);
			holder.name.setVisibility(View.GONE);
			holder.right.setVisibility(View.GONE);
			break;

		case 3:
			holder.left.setVisibility(View.VISIBLE);
			holder.name.setVisibility(View.VISIBLE);
			holder.right.setVisibility(View.VISIBLE);
			holder.left.setText("我的孩子 ");
			holder.name.setText(classGroups.get(groupPosition).getName());
			break;

		case 4:
			holder.left.setVisibility(View.VISIBLE);
			holder.name.setVisibility(View.VISIBLE);
			holder.right.setVisibility(View.VISIBLE);
			holder.left.setText("我关注的孩子 ");
			holder.name.setText(classGroups.get(groupPosition).getName());
			break;
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class GViewHolder {
		private View line;
		private TextView left;
		private TextView name;
		private TextView right;
	}

	class ViewHolder {
		private ImageView mPhoto;
		private TextView mName;
		private TextView mHint;
		private ImageView line;
		private TextView mInfo;
		private ImageView mTag;
	}
}
