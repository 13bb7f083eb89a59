/*
 * Shows a list of TZoneMessage items as rows built from the card_help_item layout, each with the
 * message text, a relative send time, the sender's avatar and name, and a verification mark. The
 * constructor and setList both hold a non-null list, and the BaseAdapter methods read that list
 * directly. getView reuses each row's cached child views and resets every view it touches, so a
 * recycled row never keeps data from an earlier message. Avatars are loaded through the shared
 * ImageLoader, using a base URL kept in NoClearPreHelper.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.NetUtiles;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.qt.Apollo.TZoneMessage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CardHelpAdapter extends BaseAdapter {
    private BaseActivity context;// 上下文
    private final LayoutInflater mInflater;
    private List<TZoneMessage> funtionMsgs;
    private String currentUid;
    private int horizontalPadding = 0;// 横向的内边距
    private int uid = 0;// 用户id
    final List<String> displayedImages = new LinkedList<String>();
    DisplayImageOptions options;

    ImageLoader imageLoader;
    NoClearPreHelper noClearPreHelper;

    public CardHelpAdapter(BaseActivity context, List<TZoneMessage> funtionMsgs,
            String uid, ImageLoader imageLoader) {
        this.context = context;
        noClearPreHelper=new NoClearPreHelper(context);
        mInflater = LayoutInflater.from(context);
        // A null list becomes an empty list, so getCount returns 0 instead of failing; setList
        // follows the same rule.
        if (funtionMsgs == null) {
            this.funtionMsgs = new ArrayList<TZoneMessage>(0);
        } else {
            this.funtionMsgs = funtionMsgs;
        }
        currentUid = uid;
        LogUtil.debug("zwh", "xxtAdapter 用户id="+currentUid);

        // The numeric uid stays 0 when the string is null or not an integer, while currentUid
        // keeps the raw string.
        try {
            this.uid = Integer.parseInt(uid);
        } catch (NullPointerException e) {
        } catch (NumberFormatException e) {
        }
        this.imageLoader = imageLoader;
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        // Integer division: on a 1080-pixel-wide screen this gives 24 pixels.
        horizontalPadding = mDisplayMetrics.widthPixels / 45;
    }

    /**
     * The list view does not redraw here; the caller must call notifyDataSetChanged after swapping
     * the list.
     */
    public void setList(List<TZoneMessage> lists) {
        if (lists == null) {
            this.funtionMsgs = new ArrayList<TZoneMessage>(0);
        } else {
            this.funtionMsgs = lists;
        }
    }

    @Override
    public int getCount() {
        return funtionMsgs.size();
    }

    @Override
    public Object getItem(int position) {
        return funtionMsgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up once at inflation and cached in a ViewHolder stored as the
        // row's tag; recycled rows reuse those lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.card_help_item, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.item_pic);
            holder.vip = (ImageView) convertView.findViewById(R.id.verification);
            holder.item_ly = (LinearLayout) convertView.findViewById(R.id.item_ly);
            holder.content = (TextView) convertView.findViewById(R.id.item_content);
            // valueOf("END") resolves to TruncateAt.END, so long content is cut with an ellipsis
            // at its end.
            holder.content.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            holder.className = (TextView) convertView.findViewById(R.id.item_name);
            holder.className.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            holder.status = (TextView) convertView.findViewById(R.id.item_status);
            holder.readableSize = (TextView) convertView.findViewById(R.id.readableSize);
            holder.failureStatic = convertView.findViewById(R.id.failureStatic);
            holder.line = (ImageView) convertView.findViewById(R.id.xxt_item_line);
            holder.appbtn = (LinearLayout) convertView.findViewById(R.id.appbtn);
            holder.item_mobile = (TextView) convertView.findViewById(R.id.item_mobile);
            holder.item_time = (TextView) convertView.findViewById(R.id.item_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TZoneMessage item = funtionMsgs.get(position);
        holder.content.setText(item.getContent());
        holder.content.setMovementMethod(EmojiTextView.LocalLinkMovementMethod.getInstance());
        // The padded send time is parsed as a long, so it must contain digits only or parseLong
        // throws NumberFormatException; it is then formatted relative to the current time.
        String time = CommonUtils.addZeroForNum(item.getSendertime() + "");
        holder.item_time.setText(DateUtil.GetDateStringMethodEx(Long.parseLong(time),
                System.currentTimeMillis()));

        // These three views are hidden on every bind, so no row shows them, recycled or not.
        holder.item_mobile.setVisibility(ViewGroup.GONE);
        holder.appbtn.setVisibility(ViewGroup.GONE);
        holder.status.setVisibility(ViewGroup.GONE);
        // With no sender the icon, name and vip mark are cleared so a recycled row shows none.
        if (null != item.sender) {
            showChatIcon(item.sender.getSenderId(),item.sender.getPhoto(), holder.icon);
            holder.className.setText(item.getSender().getSenderName());
            holder.className.setMovementMethod(EmojiTextView.LocalLinkMovementMethod.getInstance());
            // Only identity 2 shows the verification mark; both branches set the visibility
            // because the row may be recycled.
            if (item.getSender().identity == 2) 
                holder.vip.setVisibility(ViewGroup.VISIBLE);
            else
                holder.vip.setVisibility(ViewGroup.GONE);
        } else {
            imageLoader.displayImage(null, holder.icon, context.getOptions());
            holder.className.setText("");
            holder.vip.setVisibility(ViewGroup.GONE);
        }
        
        // The divider of the last row spans the full width, while every other row's divider is
        // indented by 60dp converted to pixels.
        if (position == getCount() - 1) {
            holder.line.setPadding(0, 0, 0, 0);
        } else {
            holder.line.setPadding(CommonUtils.dip2px(context, 60), 0, 0, 0);
        }
        return convertView;
    }
    
    /**
     * The photo field is turned into a full URL using the base URL stored under "QiNiuUrl", with
     * the literal used when nothing is stored.
     */
    private void showChatIcon(String id,String photo,ImageView icon){
        String url=NetUtiles.getPhotoUrl(photo,
        		noClearPreHelper.getString("QiNiuUrl", "http://images.example/"));
        imageLoader.displayImage(url, icon,context.getOptions());
    }

    
    /**
     * Builds options that show the given drawable while loading, for an empty URI and on failure,
     * with no memory or disk caching, EXIF orientation applied, exact scaling and corners rounded
     * with a 10-pixel radius.
     */
    public DisplayImageOptions getOptionsNoti(int drawableid) {
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(drawableid)
                .showImageForEmptyUri(drawableid).showImageOnFail(drawableid).cacheInMemory(false).cacheOnDisk(false)
                .considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new RoundedBitmapDisplayer(10)).build();
        return options;
    }

    public class ViewHolder {
        ImageView icon;
        ImageView line;
        ImageView vip;
        LinearLayout item_ly;
        TextView className;
        TextView item_time;
        TextView readableSize;
        TextView status;
        TextView content;
        View failureStatic;
        LinearLayout appbtn;
        TextView item_mobile;
    }
}
