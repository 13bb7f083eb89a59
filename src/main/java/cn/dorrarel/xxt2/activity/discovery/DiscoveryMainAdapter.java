/*
 * Feeds a list of topics into a ListView, one row per TZoneObject with picture, title, summary and
 * message count. It holds the caller's list by reference, so after changing that list the caller
 * must call notifyDataSetChanged.
 */
package cn.dorrarel.xxt2.activity.discovery;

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
import cn.dorrarel.xxt2.utils.StringUtil;

import com.qt.Apollo.TZoneObject;

import java.util.ArrayList;

/**
 * 话题列表适配器：每行一个话题（图片、标题、摘要、帖子数）
 */
public class DiscoveryMainAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<TZoneObject> mData;

	public DiscoveryMainAdapter(Context context, ArrayList<TZoneObject> data) {
		this.mContext = context;
		this.mData = data;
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
		// Positions double as ids, so an id is stable only while the list order stays the same.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when the list supplies one, and inflates a new one only on the
		// first use.
		if (null == convertView) {
			convertView = View.inflate(mContext, R.layout.discovery_main_item, null);
		}
		ImageView icon = ViewHolder.getView(convertView, R.id.img_icon);
		TextView title = ViewHolder.getView(convertView, R.id.tv_title);
		TextView summary = ViewHolder.getView(convertView, R.id.tv_summary);
		TextView nums = ViewHolder.getView(convertView, R.id.tv_nums);

		TZoneObject zone = mData.get(position);
		// The icon field is preferred; pic is used only when icon is empty. When both are empty, a
		// fixed placeholder drawable is shown instead of a network load.
		String pic = TextUtils.isEmpty(zone.getIcon()) ? zone.getPic() : zone.getIcon();
		if (!TextUtils.isEmpty(pic)) {
			UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(mContext, pic), icon, R.drawable.f2f2f2);
		} else {
			icon.setImageResource(R.drawable.found_icon00);
		}
		title.setText(StringUtil.getGoodTxt(zone.getTitle()));
		summary.setText(StringUtil.getGoodTxt(zone.getSummary()));
		// Counts of 10000 or more are shortened by formatCount, e.g. 12345 becomes "1.2万".
		nums.setText(TopicUtils.formatCount(zone.getMsgNum()));
		return convertView;
	}
}
