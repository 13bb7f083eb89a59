/*
 * Binds TNoticeReplyMessage rows to notice_reply_list_item views, loading each avatar through the
 * supplied ImageLoader from a base URL kept in preferences. setDatas keeps the caller's list
 * itself, so later changes to it show after notifyDataSetChanged. Views are recycled, with a
 * Holder stored as the view tag.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.utils.DateUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qt.Apollo.TNoticeReplyMessage;

import java.util.List;

public class NoticeReplyListAdapter extends BaseAdapter {

	List<TNoticeReplyMessage> datas;
	private Context context;
	private LayoutInflater inflater;
	ImageLoader imageLoader;
	DisplayImageOptions options;
	/**
	 * When true, only row 0 shows its container view; false hides it in every row.
	 */
	boolean needTop;
	NoClearPreHelper noClearPreHelper;

	public NoticeReplyListAdapter(Context context, ImageLoader imageLoader, DisplayImageOptions options, boolean needTop) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.imageLoader = imageLoader;
		this.options = options;
		this.needTop = needTop;
		noClearPreHelper = new NoClearPreHelper(context);
	}

	/**
	 * Stores the reference without copying; a null list gives a count of 0.
	 */
	public void setDatas(List<TNoticeReplyMessage> datas) {
		this.datas = datas;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return null == datas ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	/**
	 * The position doubles as the id, so ids shift when a reply is inserted at the top.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TNoticeReplyMessage data = datas.get(position);
		Holder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.notice_reply_list_item, null);
			holder = new Holder();
			initView(holder, convertView);
			convertView.setTag(holder);
		} else
			holder = (Holder) convertView.getTag();

		holder.container.setVisibility(needTop && position == 0 ? View.VISIBLE : View.GONE);
		// The base URL comes from the QiNiuUrl preference, with a default; issender 2 shows the
		// child's photo, and any other value shows the sender's.
		String url = new StringBuilder().append(
				noClearPreHelper.getString("QiNiuUrl", "http://cdn.app.example/")).append(
				2 == data.issender ? data.getChildphoto() : data.getSenderphoto()).toString();
		imageLoader.displayImage(url, holder.user_photo, options);
		// sendtime is parsed as a long, matching the activity writing it from
		// System.currentTimeMillis; a non-numeric value throws NumberFormatException.
		holder.time.setText(DateUtil.GetDateStringMethod(Long.parseLong(data.sendtime), context));
		holder.content.setText(data.content);
		return convertView;
	}

	private class Holder {
		View container;
		ImageView user_photo;
		TextView time;
		TextView content;
	}

	private void initView(Holder holder, View view) {
		holder.container = view.findViewById(R.id.container);
		holder.user_photo = (ImageView) view.findViewById(R.id.user_photo);
		holder.time = (TextView) view.findViewById(R.id.time);
		holder.content = (TextView) view.findViewById(R.id.content);
	}
}
