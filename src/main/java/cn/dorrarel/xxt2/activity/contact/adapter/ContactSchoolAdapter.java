/*
 * Adapts school sections into an expandable list. Each entry of groups is a group header, and the
 * matching list in childs holds that group's Section rows. A child row shows the section name and,
 * when the section has a code, a hint made of a fixed prefix followed by the code in the theme
 * color. Group views are inflated anew on each call, while child views are recycled through a
 * holder stored in the view tag. There is no trailing summary group.
 */
package cn.dorrarel.xxt2.activity.contact.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.websocket.pojos.Section;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ContactSchoolAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "ContactClassExAdapter";
    private ArrayList<String> groups;
    private ArrayList<List<Section>> childs;
    private Context mContext;
    private LayoutInflater mInflater;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private App app;

    /**
     * Null lists become empty ones, so the adapter starts with no groups.
     */
    public ContactSchoolAdapter(Context context, ArrayList<String> groups, ArrayList<List<Section>> childs,
            ImageLoader imageLoader, DisplayImageOptions options) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        if (null != groups) {
            this.groups = groups;
        } else {
            this.groups = new ArrayList<String>();
        }
        if (null != childs) {
            this.childs = childs;
        } else {
            this.childs = new ArrayList<List<Section>>();
        }
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
        this.options = options;
        app = (App) mContext.getApplicationContext();
    }

    /**
     * Both setters replace the list reference without notifying the list view. groups and childs
     * must stay parallel by position, since getChildrenCount and getChild index childs with group
     * positions.
     */
    public void setGroupData(ArrayList<String> groups) {
        this.groups = groups;
    }

    public void setChildData(ArrayList<List<Section>> childs) {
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

        // The row is filled only when there is any child data.
        if (childs.size() > 0) {
            // The last row of a group hides its divider.
            if (childs.get(groupPosition).size() - 1 == childPosition) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

            Section user = (Section) getChild(groupPosition, childPosition);
            String name = user.getName();
            String photo = user.getIcon() + "";

            holder.mName.setText(name);
            String leftStr = "代码：";
            // When the code is missing the hint is hidden; otherwise it is made visible again.
            if (TextUtils.isEmpty(user.getCode())) {
                holder.mInfo.setVisibility(View.GONE);
            } else {
                holder.mInfo.setVisibility(View.VISIBLE);
                String codeStr = user.getCode();
                // Only the code part is colored: the span starts after the prefix and covers the
                // code's length. Example: the prefix has 3 characters, so a code of A12 gives a
                // span from 3 to 6 over a text of 6 characters.
                SpannableString sp = new SpannableString(leftStr + codeStr);
                sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.maintheme)),
                        leftStr.length(), leftStr.length() + codeStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.mInfo.setText(sp);
            }
            holder.mTag.setVisibility(View.GONE);
            // Every row shows the arrow and the same fixed class icon.
            holder.mArrow.setVisibility(View.VISIBLE);
            holder.mPhoto.setImageResource(R.drawable.icon_class);
            holder.mPhoto.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // When any child data is present, every group position must have a list in childs. When
        // there is none, each group reports 0 children.
        return childs.size() > 0 ? childs.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // One group per name with no extra summary group, and null groups give 0.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String name = "";
        if (groups.size() > groupPosition && groupPosition >= 0) {
            name = groups.get(groupPosition);
        }
        name = groups.get(groupPosition);
        LinearLayout ll = (LinearLayout) ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.contacts_group, null);
        View topLine = ll.findViewById(R.id.group_top_line);
        // The first group hides its top line.
        topLine.setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
        TextView textView = (TextView) ll.findViewById(R.id.title);
        textView.setText(name);

        return ll;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are selectable, so child clicks reach the list's click listener.
        return true;
    }

    class ViewHolder {
        private ImageView mPhoto;
        private TextView mName;
        private ImageView mArrow;
        private TextView mInfo;
        private ImageView mTag;
        private ImageView line;
        private TextView mHint;
    }

}
