/*
 * Feeds an ExpandableListView with group titles and, for each group, ContactUser rows, keeping its
 * own group and child lists that the setters refill in place before notifying. Each child row is
 * recycled through a ViewHolder and has its divider hidden when it is last in its group. Empty
 * info text is hidden, and the row is styled by the user's type code. Types 0 and 1 build a
 * thumbnail URL from the photo name and hand it to the ImageLoader with one shared listener. That
 * listener fades a photo in only the first time its URL completes across all adapter instances,
 * and only if the view is still tagged with that URL.
 */
package cn.dorrarel.xxt2.activity.contact.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.pcontact.ContactUser;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.utils.StringUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 通讯录班级内容
 */
public class ContactClassExAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "ContactClassExAdapter";
    private Context mContext;
    NoClearPreHelper noClearPreHelper;
    private LayoutInflater mInflater;
    private ArrayList<String> groups ;
    private ArrayList<List<ContactUser>> childs ;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private App app;
    /**
     * One listener instance is reused for every load; its record of shown URLs is static, so all
     * instances of this adapter share it.
     */
    private ImageLoadingListener animateFirstListener;

    /**
     * Null arguments become empty lists. A non-null list is kept by reference, so the setters
     * below clear and refill the very list the caller passed in here.
     */
    public ContactClassExAdapter(Context context, ArrayList<String> groups, ArrayList<List<ContactUser>> childs, ImageLoader imageLoader, DisplayImageOptions options){
        mContext = context;
        noClearPreHelper=new NoClearPreHelper(context);
        mInflater = LayoutInflater.from(context);
        if(groups!=null){
            this.groups = groups;
        }else{
            this.groups=new ArrayList<String>();
        }
        if(childs!=null){
            this.childs = childs;
        }else{
            this.childs=new ArrayList<List<ContactUser>>();
        }
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.imageLoader=imageLoader;
        this.options=options;
        app= (App) mContext.getApplicationContext();
        animateFirstListener=new AnimateFirstDisplayListener();
    }

    /**
     * Copies pGroups into the held list instead of keeping it, then notifies. pGroups must not be
     * null, since addAll would throw.
     */
    public void setGroupData(ArrayList<String> pGroups) {
        this.groups.clear();
        this.groups.addAll(pGroups);
        notifyDataSetChanged();
    }

    /**
     * Uses the same copy-then-notify rule as setGroupData. Only the outer list is copied; each
     * inner child list is still shared with the caller.
     */
    public void setChildData(ArrayList<List<ContactUser>> pChilds) {
        this.childs.clear();
        this.childs.addAll(pChilds);
        notifyDataSetChanged();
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
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // A local holder, so each call touches only its own row's views.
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

        // Example: a group with 3 children hides the divider on child 2 and shows it on children 0
        // and 1. The line is set in both branches because the row may be recycled.
        if(childs.get(groupPosition).size()-1==childPosition){
            holder.line.setVisibility(View.GONE);
        }else {
            holder.line.setVisibility(View.VISIBLE);
        }

        ContactUser user = (ContactUser) getChild(groupPosition, childPosition);
        String name = user.getName();
        String info = user.getInfo();
        final int type = user.getType();
        final String photo = user.getPhoto();
        holder.mName.setText(name);

        // StringUtil.isEmpty decides whether the info text is hidden. The text is replaced only
        // when shown, so a hidden row keeps stale text that is simply not visible.
        if (StringUtil.isEmpty(info)) { //没有信息时隐藏
            holder.mInfo.setVisibility(View.GONE);
        } else { //其他的时候
            holder.mInfo.setVisibility(View.VISIBLE);
            holder.mInfo.setText(info);
        }

        switch (type) {
            // Types 0 and 1 differ only in the tag badge, which only type 0 shows. Both fall back
            // to the user icon when there is no photo name.
            case 0:
                holder.mTag.setVisibility(View.VISIBLE);
                holder.mArrow.setVisibility(View.GONE);
                if(photo==null||"".equals(photo)){
                    holder.mPhoto.setImageResource(R.drawable.icon_user);
                }else {
                    // Example: with prefix P and photo "a.jpg" the URL is
                    // P?ac=getfile&Type=1&Name=a.jpg&Thumbnail=1. The prefix is read under
                    // "upload_url" with Constant.HOST_FILE_URL as the fallback argument.
                    String img = noClearPreHelper.getString("upload_url", Constant.HOST_FILE_URL)
                            // 上传的路径
                            + "?ac=getfile&Type=1" // 图片类型
                            + "&Name="+photo // 图片名称
                            + "&Thumbnail=1"; // 取缩略图
                    // The tag must be set before loading, because the listener animates only a
                    // view whose tag still equals the loaded URI. A row recycled to another URL in
                    // the meantime is skipped.
                    holder.mPhoto.setTag(img);
                    imageLoader.displayImage(img, holder.mPhoto, options, animateFirstListener);
                }
                break;
            case 1:
                holder.mTag.setVisibility(View.GONE);
                holder.mArrow.setVisibility(View.GONE);
                if(photo==null||"".equals(photo)){
                    holder.mPhoto.setImageResource(R.drawable.icon_user);
                }else {
                    String img = noClearPreHelper.getString("upload_url", Constant.HOST_FILE_URL)
                            // 上传的路径
                            + "?ac=getfile&Type=1" // 图片类型
                            + "&Name="+photo // 图片名称
                            + "&Thumbnail=1"; // 取缩略图
                    holder.mPhoto.setTag(img);
                    imageLoader.displayImage(img, holder.mPhoto, options, animateFirstListener);
                }
                break;
            // Types 4 and 2 use fixed drawables and load nothing, and only type 2 shows the arrow.
            // Any other type leaves the badge, arrow and photo as the recycled row had them.
            case 4:
                holder.mTag.setVisibility(View.GONE);
                holder.mArrow.setVisibility(View.GONE);
                holder.mPhoto.setImageResource(R.drawable.icon);
                break;
            case 2:
                holder.mTag.setVisibility(View.GONE);
                holder.mArrow.setVisibility(View.VISIBLE);
                holder.mPhoto.setImageResource(R.drawable.icon_class);
                break;
            default:
                break;
        }
        // This only makes the photo visible; for a multi-person user the photo's visibility is
        // left as it was.
        if (!user.isMutiPerson()) {
            holder.mPhoto.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childs.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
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

    /**
     * Ignores convertView and inflates a new header on every call, with no divider handling.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String text = groups.get(groupPosition);
        LinearLayout linearLayout = (LinearLayout) ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.contacts_group, null);
        TextView textView = (TextView) linearLayout.findViewById(R.id.title);
        textView.setText(text);
        return linearLayout;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewHolder {
        private TextView mName ;
        private ImageView mPhoto ;
        private TextView mHint ;
        private ImageView mArrow;
        private TextView mInfo;
        private ImageView mTag;
        private ImageView line;
    }

    /**
     * A static nested class, so it holds no reference to the adapter and shares its URL list
     * across instances.
     */
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * A synchronized list, so each contains and add call is atomic on its own; entries are
         * never removed.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            ImageView imageView = (ImageView) view;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.icon_user);
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;

                // Example: the first load of URL U into a view tagged U fades in and records U. A
                // later load of U, even in another row, shows without a fade.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay&&imageView.getTag() != null && imageView.getTag().equals(imageUri)) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

}
