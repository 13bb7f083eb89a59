/*
 * Feeds an expandable list in which each group row shows one ReadEntity (student name, readNum and
 * an expand arrow). A group row may sit under a section title, and each child row shows one
 * Guardian: role, name, a read marker and a thumbnail loaded through ImageLoader. Three parallel
 * lists are indexed by group position: groupListData holds the section title, where an empty
 * string means no header; groups holds the entity; and childs holds its guardians. The group count
 * follows groupListData alone, so the other two lists must cover the same positions. Divider
 * visibility in both row kinds depends on whether the next group's title is empty.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.notify.pojos.ReadResult;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NoticeDetailAdapter extends BaseExpandableListAdapter {
	private static final String TAG = "ContactClassExAdapter";
	private LayoutInflater mInflater;
	private NoClearPreHelper noClearPreHelper;
	private NoticeDetailActivity mContext;
	private List<ReadResult.ReadEntity> groups;//组长
	private ArrayList<List<ReadResult.Guardian>> childs;//组
	private List<String> groupListData;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private App app;
	final List<String> displayedImages = new LinkedList<String>();

	/**
	 * Null lists are replaced with empty ones, so a null groupListData yields a group count of
	 * zero rather than an exception.
	 */
	public NoticeDetailAdapter(NoticeDetailActivity context,
			List<String> groupListData, List<ReadResult.ReadEntity> groups,
			ArrayList<List<ReadResult.Guardian>> childs, ImageLoader imageLoader, DisplayImageOptions options) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);

		noClearPreHelper = new NoClearPreHelper(context);
		if (groups != null) {
			this.groups = groups;
		} else {
			this.groups = new ArrayList<ReadResult.ReadEntity>();
		}
		if (childs != null) {
			this.childs = childs;
		} else {
			this.childs = new ArrayList<List<ReadResult.Guardian>>();
		}
		if (groupListData != null) {
			this.groupListData = groupListData;
		} else {
			this.groupListData = new ArrayList<String>();
		}

		this.mContext = context;

		this.imageLoader = imageLoader;
		this.options = options;
		app = (App) mContext.getApplicationContext();
	}

	/**
	 * Unlike the constructor, the lists are stored exactly as passed. Of the accessors, only
	 * getGroupCount checks for null.
	 */
	public void setData(List<String> groupListData,List<ReadResult.ReadEntity> groups,
			ArrayList<List<ReadResult.Guardian>> childs) {
		this.groups = groups;
		this.childs = childs;
		this.groupListData = groupListData;
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childs.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which matches hasStableIds returning false.
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		// Groups past the end of childs report no children. For example, with 3 titles and 2 child
		// lists, group 2 gets 0.
		return groupPosition < childs.size() ? childs.get(groupPosition).size()
				: 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// The count comes from groupListData, not groups, so a shorter groups list makes getGroup
		// throw for the extra positions.
		return groupListData != null ? groupListData.size() : 0;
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
		// Guardian rows are display-only and never take clicks.
		return false;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		// The row's views are cached in a ViewHolder on the first inflate, so recycled rows skip
		// findViewById.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.notice_detail_child_item,
					null);
			holder = new ViewHolder();
			holder.mPhoto = (ImageView) convertView.findViewById(R.id.image);
			holder.mName = (TextView) convertView.findViewById(R.id.title);
			holder.mArrow = (TextView) convertView.findViewById(R.id.arrow);
			holder.mInfo = (TextView) convertView.findViewById(R.id.hint);
			holder.mTag = (ImageView) convertView.findViewById(R.id.img_tag);
			holder.line = (ImageView) convertView.findViewById(R.id.line);
			holder.line2 = (ImageView) convertView
					.findViewById(R.id.contacts_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (childs.get(groupPosition).size() > 0) {
			// On the last child, the inner separator is hidden. line2 is shown only when the next
			// group has no title. With titles ["A", "", "B"], group 0's last child shows line2,
			// but group 1's does not, because group 2 has its own header.
			if (childs.get(groupPosition).size() - 1 == childPosition) {
				holder.line.setVisibility(View.GONE);
				// 添加分隔线
				if (groupPosition < getGroupCount() - 1
						&& (groupPosition + 1 < groupListData.size())
						&& TextUtils.isEmpty(groupListData
								.get(groupPosition + 1))) {
					holder.line2.setVisibility(View.VISIBLE);

				} else {
					holder.line2.setVisibility(View.GONE);
				}
			} else {
				holder.line.setVisibility(View.VISIBLE);
				holder.line2.setVisibility(View.GONE);
			}
			ReadResult.Guardian user = (ReadResult.Guardian) getChild(
					groupPosition, childPosition);
			String name = user.Name;
			holder.mName.setText(user.Role+" : ");
			holder.mInfo.setText(name);
			holder.mTag.setVisibility(View.GONE);
			// Only the exact string "1" counts as read. INVISIBLE rather than GONE keeps the row's
			// layout width steady.
			if ("1".equals(user.Isread)) {
				holder.mArrow.setVisibility(View.VISIBLE);
			} else {
				holder.mArrow.setVisibility(View.INVISIBLE);
			}
			// 加载图片并缓存
			holder.mPhoto.setImageResource(R.drawable.icon_class);
			// The default icon is set first so that a recycled row does not show the previous
			// guardian's photo while the new one loads.
			holder.mPhoto.setVisibility(View.VISIBLE);
			// The base URL is the stored "upload_url" preference, or Constant.HOST_FILE_URL when
			// none is saved. The user id and a thumbnail flag are added as query parameters, and
			// the photo value is appended last.
			String url = noClearPreHelper.getString("upload_url", Constant.HOST_FILE_URL)
					+ "?ac=getfile&Type=1&Name=" + user.Userid+ "&Thumbnail=1";
			url = url+"&photo="+user.Photo;
			imageLoader.displayImage(url, holder.mPhoto, options, null);

		}
		return convertView;
	}

	class ViewHolder {
		private TextView mName;
		private TextView mArrow;
		private TextView mHint;
		private TextView mInfo;
		private ImageView mPhoto;
		private ImageView mTag;
		private ImageView line;
		private ImageView line2;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// 每次convertView不为空，时每次的view已经存在，不用再去创建了,在这里只需要重新给对应的组和组长设值
		GViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.notice_detail_group_item,
					null);
			holder = new GViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.title);
			holder.arraw = (ImageView) convertView.findViewById(R.id.arrawimg);
			holder.numTv = (TextView) convertView.findViewById(R.id.read_num);
			holder.line = convertView.findViewById(R.id.contacts_line);
			holder.topLine = convertView.findViewById(R.id.group_top_line);
			holder.bottomLine = convertView.findViewById(R.id.group_bottom_line);
			holder.title = (TextView) convertView.findViewById(R.id.sort_title);
			holder.contacts_grop_ly = convertView
					.findViewById(R.id.contacts_grop_ly);
			convertView.setTag(holder);
		} else {
			holder = (GViewHolder) convertView.getTag();
		}
		// Views for positions outside either list are returned unchanged and still hold whatever a
		// recycled row last showed.
		if (groupPosition < groupListData.size()
				&& groupPosition < groups.size()) {
			// An empty title hides the header text and both lines around it.
			if (TextUtils.isEmpty(groupListData.get(groupPosition))) {
				holder.title.setVisibility(View.GONE);
				holder.topLine.setVisibility(View.GONE);
				holder.bottomLine.setVisibility(View.GONE);
			} else {
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(groupListData.get(groupPosition));
				holder.topLine.setVisibility(View.VISIBLE);
				holder.bottomLine.setVisibility(View.VISIBLE);
			}

			ReadResult.ReadEntity group = groups.get(groupPosition);
			holder.numTv.setText(group.readNum);
			// The arrow image is swapped according to expansion state on every bind, because the
			// view may be recycled from a row in the other state.
			if (isExpanded) {
				holder.arraw.setBackgroundResource(R.drawable.send_icon_arrow2);

			} else {
				holder.arraw.setBackgroundResource(R.drawable.send_icon_arrow1);
			}
			holder.textView.setText(group.Studentname);
			// The bottom line always shows before an untitled group. Otherwise it appears only
			// while this group is expanded.
			if (groupPosition + 1 < getGroupCount()
					&& (groupPosition + 1 < groupListData.size())
					&& TextUtils.isEmpty(groupListData.get(groupPosition + 1))) {
				holder.line.setVisibility(View.VISIBLE);
			} else {
				holder.line.setVisibility(isExpanded ? View.VISIBLE
						: View.GONE);
			}
			// The first group never shows a top line, even when it has a title.
			if (groupPosition == 0) {
				holder.topLine.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	class GViewHolder {
		private TextView textView;
		private View line;
		private ImageView arraw;
		private TextView mInfo;
		private TextView mHint;
		private ImageView mTag;
		private TextView title;
		private TextView numTv;
		private View contacts_grop_ly;
		private View topLine;
		private View bottomLine;
	}

}
