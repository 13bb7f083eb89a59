/*
 * Binds TActivity entries to rows of the activis_list_bigpic_item layout, where the picture spans
 * almost the full window width. It fills the same fields as ActivityListAdapter: the first picture
 * or the found_icon00 fallback, the title, the start date, the area cut to five characters and the
 * capped hot count. The picture is sized as the window width minus 30 dip, at 16:9, and the start
 * date is joined to the address with a tilde.
 */
package cn.dorrarel.xxt2.activity.discovery.activs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.DipUtil;
import cn.dorrarel.xxt2.utils.StringUtil;

import java.util.ArrayList;

import zeus.TActivity;

/**
 * 活动列表数据适配器（适用大图片）
 */
public class ActivityListBigPicAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<TActivity> mData = new ArrayList<>();
    private int width = 0;

    public ActivityListBigPicAdapter(Context context, ArrayList<TActivity> data) {
        this.mContext = context;
        this.mData = data;
        width = DipUtil.getWindowWidth(mContext);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.activis_list_bigpic_item, null);
        }
        ImageView icon = (ImageView) ViewHolder.getView(convertView, R.id.img_icon);
        TextView description = (TextView) ViewHolder.getView(convertView, R.id.tv_decription);
        TextView hotTv = (TextView) ViewHolder.getView(convertView, R.id.hot_tv);
        TextView title = (TextView) ViewHolder.getView(convertView, R.id.tv_title);
        TextView address = (TextView) ViewHolder.getView(convertView, R.id.tv_adress);

        TActivity hot = mData.get(position);
        if (hot != null) {
            // If dip2px(30) gives 90 px on a 1080 px window, the picture is 990 px wide and 990 *
            // 9 / 16 = 556 px tall; the height is read from the width just set, so these two lines
            // must stay in this order.
            icon.getLayoutParams().width = width - DipUtil.dip2px(mContext, 30);
            icon.getLayoutParams().height = icon.getLayoutParams().width * 9 / 16;
            // Only the first picture is used; a null or empty list or a blank first entry shows
            // found_icon00 instead, and otherwise the converted address goes to disPlay together
            // with the f2f2f2 drawable.
            if (hot.getVPic() != null && hot.getVPic().size() > 0 && !TextUtils.isEmpty(hot.getVPic().get(0))) {
                UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(mContext, hot.getVPic().get(0)), icon, R.drawable.f2f2f2);
            } else {
                icon.setImageResource(R.drawable.found_icon00);
            }
            title.setText(StringUtil.getGoodTxt(hot.getTitle()));

            description.setText(DateUtil.GetDateWithMD(hot.getStartTime()) + "开始~" + StringUtil.getGoodTxt(hot.getAddress()));
            // Areas over five characters are cut to five and followed by an ellipsis, the same as
            // in the small-picture list.
            if (StringUtil.getGoodTxt(hot.getArea()).length() <= 5) {
                address.setText(StringUtil.getGoodTxt(hot.getArea()));
            } else {
                address.setText(StringUtil.getGoodTxt(hot.getArea()).substring(0, 5) + "...");
            }
            hotTv.setText(StringUtil.getGoodTxt(getHotNum(hot.getHotNum())));
        }
        return convertView;
    }

    /**
     * Caps the displayed hot count at 99999, so 100000 shows as 99999.
     */
    private String getHotNum(int intnum) {
        String num = intnum + "";
        if (intnum > 99999) {
            num = "99999";
        }
        return num;
    }
}
