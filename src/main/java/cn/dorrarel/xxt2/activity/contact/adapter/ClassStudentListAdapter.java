/*
 * Adapts a list of students into an expandable list. Each student is a group, each of that
 * student's family members is a child row, and one extra group at the end shows how many students
 * there are. groupListData runs parallel to the students and holds a section title for each
 * position. An empty entry means the student continues the previous section, and that emptiness
 * decides which divider lines appear in both group and child rows. Group and child views are
 * recycled through holder objects kept in the view tag. Photos load through the supplied
 * ImageLoader, with base URLs read from NoClearPreHelper.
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
import cn.dorrarel.xxt2.activity.contact.pojos.TStudentCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qt.Apollo.TFamily;
import com.qt.Apollo.TStudent;

import java.util.LinkedList;
import java.util.List;

/**
 * Group positions 0 to students.size()-1 map to students by index. Position students.size() is the
 * summary group, which has no backing student and no children.
 */
public class ClassStudentListAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "ContactClassExAdapter";
    final List<String> displayedImages = new LinkedList<String>();
    private List<TStudentCopy> students;
    private Context mContext;
    private LayoutInflater mInflater;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private List<String> groupListData;
    private App app;
    /**
     * Reads the stored base URLs for photos and is created once, from the constructor's context.
     */
    NoClearPreHelper noClearPreHelper;

    /**
     * students and groupListData are kept by reference, and the adapter reads them again on every
     * view request.
     */
    public ClassStudentListAdapter(Context context, List<String> groupListData, List<TStudentCopy> students,
            ImageLoader imageLoader, DisplayImageOptions options) {
        this.mContext = context;
        noClearPreHelper = new NoClearPreHelper(context);
        this.mInflater = LayoutInflater.from(context);
        this.students = students;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
        this.options = options;
        this.groupListData = groupListData;
        app = (App) mContext.getApplicationContext();
    }

    /**
     * Replaces both lists without calling notifyDataSetChanged, so the caller must notify the list
     * view for the new data to appear. The two lists must still line up by position, because views
     * index groupListData with the student's group position.
     */
    public void setData(List<String> groupListData, List<TStudentCopy> students) {
        this.students = students;
        this.groupListData = groupListData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        TFamily family;
        if (students.get(groupPosition).getStudent().getVFamilys().size() > childPosition) {
            family = students.get(groupPosition).getStudent().getVFamilys().get(childPosition);
        } else {
            return null;
        }
        return family;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The summary group at position students.size() gets 0 here, so it cannot expand. Example:
        // with 3 students, position 3 returns 0 and position 1 returns the size of the second
        // student's family list.
        return groupPosition >= students.size() ? 0 : students.get(groupPosition).getStudent().getVFamilys().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return students.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Adds one group beyond the students for the summary row, and a null list gives 0.
        // Example: 3 students give 4 groups.
        return students != null ? students.size() + 1 : 0;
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
    public int getGroupTypeCount() {
        // Two group types let the list view hand a recycled group view only to a position of the
        // same type, so the summary layout and the student layout are never mixed.
        return 2;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Only the final position, the summary, is type 1, and every student group is type 0.
        return groupPosition == getGroupCount() - 1 ? 1 : 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.class_student_list_child_item, null);
            holder = new ViewHolder();
            holder.mPhoto = (ImageView) convertView.findViewById(R.id.image);
            holder.mName = (TextView) convertView.findViewById(R.id.title);
            holder.mArrow = (ImageView) convertView.findViewById(R.id.arrow);
            holder.mInfo = (TextView) convertView.findViewById(R.id.hint);
            holder.mTag = (ImageView) convertView.findViewById(R.id.img_tag);
            holder.line = (ImageView) convertView.findViewById(R.id.line);
            holder.line2 = (ImageView) convertView.findViewById(R.id.contacts_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rows are filled only when the student has family members. Otherwise a recycled view
        // keeps its old content, apart from the arrow set below.
        if (students.get(groupPosition).getStudent().getVFamilys().size() > 0) {
            // On the last family member the inner divider is hidden. line2 closes the section
            // instead when the next group is another student whose header entry is empty. The test
            // groupPosition < getGroupCount() - 2 excludes the last student, whose next position
            // is the summary group. Example: with 3 students (4 groups), group 1 checks group 2,
            // but group 2 checks nothing.
            if (students.get(groupPosition).getStudent().getVFamilys().size() - 1 == childPosition) {
                holder.line.setVisibility(View.GONE);
                if (groupPosition < getGroupCount() - 2 && TextUtils.isEmpty(groupListData.get(groupPosition + 1))) {
                    holder.line2.setVisibility(View.VISIBLE);
                } else {
                    holder.line2.setVisibility(View.GONE);
                }
            } else {
                holder.line.setVisibility(View.VISIBLE);
                holder.line2.setVisibility(View.GONE);
            }

            TFamily user = (TFamily) getChild(groupPosition, childPosition);
            String name = user.getName();

            // The title shows the relation followed by a colon, and the member's name goes into
            // the hint view.
            holder.mName.setText(user.getRelation() + " : ");
            holder.mInfo.setText(name);
            holder.mTag.setVisibility(View.GONE);
            if (1 == user.getGuardianType()) {
                holder.mArrow.setVisibility(View.VISIBLE);
            } else {
                holder.mArrow.setVisibility(View.GONE);
            }
            // Sets a fixed icon before the load, replacing any image a recycled row still held.
            holder.mPhoto.setImageResource(R.drawable.icon_class);
            holder.mPhoto.setVisibility(View.VISIBLE);
            // The thumbnail URL uses the stored upload_url base, falling back to
            // Constant.HOST_FILE_URL, plus a query carrying the member's uid and photo. Example:
            // base B, uid 7 and photo p.jpg give
            // B?ac=getfile&Type=1&Name=7&Thumbnail=1&photo=p.jpg.
            String imageUrl = noClearPreHelper.getString("upload_url", Constant.HOST_FILE_URL) + "?ac=getfile&Type=1&Name="
                    + user.getUid() + "&Thumbnail=1&photo=" + user.getPhoto();
            imageLoader.displayImage(imageUrl, holder.mPhoto, options, null);
        }

        // This runs after the guardian-type check above, so the arrow ends up visible only on the
        // first child of each group, whatever the guardian type.
        if (childPosition == 0) {
            holder.mArrow.setVisibility(View.VISIBLE);
        } else {
            holder.mArrow.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GViewHolder holder;
        // The summary group inflates its own layout, and its title shows the student count after a
        // line break. Example: with 3 students getGroupCount() is 4, so the text is a newline, 3
        // and the fixed suffix.
        if (1 == getGroupType(groupPosition)) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.class_student_list_group_item2, null);
                holder = new GViewHolder();
                holder.mPhoto = (ImageView) convertView.findViewById(R.id.image);
                holder.textView = (TextView) convertView.findViewById(R.id.title);
                holder.mHint = (TextView) convertView.findViewById(R.id.hint);
                holder.arraw = (ImageView) convertView.findViewById(R.id.arrawimg);
                holder.numTv = (TextView) convertView.findViewById(R.id.read_num);
                holder.line = convertView.findViewById(R.id.contacts_line);
                holder.topLine = convertView.findViewById(R.id.group_top_line);
                holder.bottomLine = convertView.findViewById(R.id.group_bottom_line);
                holder.title = (TextView) convertView.findViewById(R.id.sort_title);
                holder.contacts_grop_ly = convertView.findViewById(R.id.contacts_grop_ly);
                convertView.setTag(holder);
            } else {
                holder = (GViewHolder) convertView.getTag();
            }
            holder.title.setText("\n" + (getGroupCount() - 1) + "位学生");
        } else {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.class_student_list_group_item, null);
                holder = new GViewHolder();
                holder.mPhoto = (ImageView) convertView.findViewById(R.id.image);
                holder.textView = (TextView) convertView.findViewById(R.id.title);
                holder.mHint = (TextView) convertView.findViewById(R.id.hint);
                holder.arraw = (ImageView) convertView.findViewById(R.id.arrawimg);
                holder.numTv = (TextView) convertView.findViewById(R.id.read_num);
                holder.line = convertView.findViewById(R.id.contacts_line);
                holder.topLine = convertView.findViewById(R.id.group_top_line);
                holder.bottomLine = convertView.findViewById(R.id.group_bottom_line);
                holder.title = (TextView) convertView.findViewById(R.id.sort_title);
                holder.contacts_grop_ly = convertView.findViewById(R.id.contacts_grop_ly);
                convertView.setTag(holder);
            } else {
                holder = (GViewHolder) convertView.getTag();
            }
        }

        // This block reads students and groupListData at groupPosition, so it must skip the
        // summary position, which has no student behind it.
        if (groupPosition != getGroupCount() - 1) {
            // A non-empty entry starts a new section, so its title and the lines above and below
            // it are shown. An empty entry hides all three, and the student follows the previous
            // one directly.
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

            // Applies only when another student group follows. If that student has no header, this
            // group's line is shown. If it starts a new section, the line shows only while this
            // group is expanded and has children.
            if ((groupPosition + 2) < getGroupCount()) {
                if (TextUtils.isEmpty(groupListData.get(groupPosition + 1))) {
                    holder.line.setVisibility(View.VISIBLE);
                } else {
                    if (getChildrenCount(groupPosition) > 0) {
                        holder.line.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                    } else {
                        holder.line.setVisibility(View.GONE);
                    }
                }
            }

            TStudent entity = students.get(groupPosition).getStudent();

            // The count view shows how many family members the student has, and the arrow drawable
            // switches with the expanded state.
            holder.numTv.setText(entity.getVFamilys().size() + "");
            if (isExpanded) {
                holder.arraw.setBackgroundResource(R.drawable.send_icon_arrow2);
            } else {
                holder.arraw.setBackgroundResource(R.drawable.send_icon_arrow1);
            }
            holder.textView.setText(entity.getName());

            // Shows the first family member's relation as the hint. getChild returns null for a
            // student without family, and that case shows a fixed placeholder text.
            TFamily user = (TFamily) getChild(groupPosition, 0);
            if (user != null) {
                holder.mHint.setText(user.getRelation());
            } else {
                holder.mHint.setText("未知联系人");
            }
            holder.mPhoto.setVisibility(View.VISIBLE);
            // Student photos use a different base than family thumbnails. The base is the value
            // stored under the key QiNiuUrl, or a built-in default, followed by the student's
            // photo value.
            String QiNiuPhoto = "QiNiuUrl";
            String qiniuUrl = noClearPreHelper.getString(QiNiuPhoto, "http://cdn.example/");
            imageLoader.displayImage(qiniuUrl + entity.getPhoto(), holder.mPhoto, options, null);
        }

        // The last student group, just before the summary, has no following student to compare
        // with. Its line therefore follows only its own expanded state and child count.
        if ((groupPosition == (getGroupCount() - 2))) {
            if (getChildrenCount(groupPosition) > 0) {
                holder.line.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
            } else {
                holder.line.setVisibility(View.GONE);
            }
        }

        // Group 0 never shows a top line, which overrides the section-header branch above.
        if (groupPosition == 0) {
            holder.topLine.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the child-row views that are looked up once per inflated row and stored in its tag.
     */
    class ViewHolder {
        private ImageView mPhoto;
        private TextView mName;
        private ImageView mArrow;
        private TextView mInfo;
        private ImageView mTag;
        private ImageView line;
        private TextView mHint;
        private ImageView line2;
    }

    /**
     * Caches the group-row views. Both group layouts are looked up with the same ids, so one
     * holder type serves both.
     */
    class GViewHolder {
        private ImageView mPhoto;
        private TextView textView;
        private TextView mHint;
        private ImageView arraw;
        private TextView numTv;
        private View line;
        private View topLine;
        private View bottomLine;
        private TextView title;
        private View contacts_grop_ly;
        private TextView mInfo;
    }

}
