package cn.dorrarel.xxt2.activity.notify;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.utils.DateUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qt.Apollo.TNoticeReplyBox;

import java.util.LinkedList;
import java.util.List;

public class NoticeReplyAdapter extends BaseAdapter {
	private Activity context;
	private List<TNoticeReplyBox> funtionMsgs;
	private final LayoutInflater mInflater;
	NoClearPreHelper noClearPreHelper;
	ImageLoader imageLoader;
	DisplayImageOptions options;
	private int horizontalPadding = 0;
	private int uid = 0;
	private String currentUid;

	final List<String> displayedImages = new LinkedList<String>();

	public NoticeReplyAdapter(Activity context,
			List<TNoticeReplyBox> funtionMsgs, ImageLoader imageLoader,
			DisplayImageOptions options, String currentUid) {
		this.context = context;
		noClearPreHelper = new NoClearPreHelper(context);
		mInflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay()
				.getMetrics(mDisplayMetrics);
		horizontalPadding = mDisplayMetrics.widthPixels / 45;
		this.currentUid = currentUid;
		this.options = options;
	}

	public void setDatas(List<TNoticeReplyBox> funtionMsgs) {
		this.funtionMsgs = funtionMsgs;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return null == funtionMsgs ? 0 : funtionMsgs.size();
	}

	@Override
	public Object getItem(int position) {
		return funtionMsgs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class ViewHolder {
		ImageView icon;
		TextView content;
		TextView time;
		LinearLayout item_ly;
		TextView className;
		TextView readableSize;
		ImageView failureStatic;
		ImageView line;
		View img_tag;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {

		ViewHolder holder = null;
		if (v == null) {
			v = mInflater.inflate(R.layout.notice_reply_item, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) v.findViewById(R.id.item_pic);
			holder.item_ly = (LinearLayout) v.findViewById(R.id.item_ly);
			holder.content = (TextView) v.findViewById(R.id.item_content);
			holder.content.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			holder.className = (TextView) v.findViewById(R.id.item_name);
			holder.className.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			holder.time = (TextView) v.findViewById(R.id.item_time);
			holder.readableSize = (TextView) v.findViewById(R.id.readableSize);
			holder.failureStatic = (ImageView) v
					.findViewById(R.id.failureStatic);
			holder.line = (ImageView) v.findViewById(R.id.xxt_item_line);
			holder.img_tag = v.findViewById(R.id.img_tag);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		TNoticeReplyBox en = (TNoticeReplyBox) funtionMsgs.get(position);
		if (currentUid.equals(en.message.senderid)) {
			SpannableString spanString = new SpannableString("我:"+en.message.content);  
			ForegroundColorSpan span = new ForegroundColorSpan(Color.BLUE);  
			spanString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
			holder.content.setText(spanString);
		}
		else
			holder.content.setText(en.getMessage().getContent());
		holder.img_tag.setVisibility(View.GONE);
		showChatIcon(en, holder.icon);
		if (en.getMessage().getSendtime() != null
				&& !en.getMessage().getSendtime().equals(""))
			holder.time.setText(DateUtil.GetDateStringMethod(Long.parseLong(en.getMessage().getSendtime()), context));
		else
			holder.time.setText("");
		holder.className.setText(en.getMessage().getChildname() + " " + en.getRelation());

		if (en.getUnreadnum() > 99) {
			holder.readableSize.setText("99+");
			holder.readableSize.setPadding(horizontalPadding, 1,
					horizontalPadding, 1);
			holder.readableSize.setBackgroundResource(R.drawable.main_bg_but1);
			holder.readableSize.setVisibility(View.VISIBLE);
		} else if (en.getUnreadnum() > 0 && en.getUnreadnum() < 10) {
			holder.readableSize.setText(en.getUnreadnum() + "");
			holder.readableSize.setPadding(horizontalPadding, 1,
					horizontalPadding, 1);
			holder.readableSize
					.setBackgroundResource(R.drawable.main_bg_but1_s);
			holder.readableSize.setVisibility(View.VISIBLE);
		} else if (en.getUnreadnum() > 9) {
			holder.readableSize.setText(en.getUnreadnum() + "");
			holder.readableSize.setBackgroundResource(R.drawable.main_bg_but1);
			holder.readableSize.setPadding(horizontalPadding, 1,
					horizontalPadding, 1);
			holder.readableSize.setVisibility(View.VISIBLE);
		} else if (en.getUnreadnum() <= 0) {
			holder.readableSize.setVisibility(View.GONE);
		} else {
			holder.readableSize.setVisibility(View.VISIBLE);
		}

		holder.failureStatic.setVisibility(View.GONE);
		holder.item_ly.setBackgroundResource(R.drawable.crowd_bg_selector);
		holder.item_ly.setPadding(5, 5, 5, 5);
		if (getCount() - 1 == position) {
			holder.line.setVisibility(View.GONE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
		}
		return v;
	}

	private void showChatIcon(TNoticeReplyBox en, ImageView icon) {
		String url = noClearPreHelper.getString("QiNiuUrl", "http://cdn.app.example/")
				+ en.getMessage().getChildphoto();
		icon.setTag(url);
		imageLoader.displayImage(url, icon, options);

	}
}
