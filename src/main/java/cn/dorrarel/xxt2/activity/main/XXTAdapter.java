/*
 * Binds each XXTEntity of the conversation list to a recycled row held in a ViewHolder. For every
 * row it sets the name, content and display time, picks the icon from the function id or the
 * sender's photo, and sets the unread badge, the sending-state marker and the pinned background.
 * Every field is reassigned on each call, so recycled views never keep values from an earlier row.
 * The list is used as given, and the caller changes it and refreshes the adapter.
 */
package cn.dorrarel.xxt2.activity.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.NetUtiles;
import cn.dorrarel.xxt2.utils.StringUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 消息主页的会话列表：进班申请(114)、帖子助手(115)、聊天(104)等，
 * 显示名称、最后一条内容、时间、未读数及发送中/发送失败状态。
 */
public class XXTAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Held by reference and read on every getCount and getView call, so it must not be null.
	 */
	private List<XXTEntity> msgs;

	private String identityId;

	private ImageLoader imageLoader;

	private DisplayImageOptions options;

	private LayoutInflater inflater;

	public XXTAdapter(Context context, List<XXTEntity> msgs, String identityId, ImageLoader imageLoader) {
		this.context = context;
		this.msgs = msgs;
		this.identityId = identityId;
		this.imageLoader = imageLoader;
		this.inflater = LayoutInflater.from(context);
		// The default user icon is shown while loading, for an empty address and on failure;
		// images are cached in memory and on disc.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_user)
				.showImageForEmptyUri(R.drawable.icon_user).showImageOnFail(R.drawable.icon_user)
				.cacheInMemory(true).cacheOnDisc(true).build();
	}

	@Override
	public int getCount() {
		return msgs.size();
	}

	@Override
	public Object getItem(int position) {
		return msgs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_xxt_msg, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.xxt_item_icon);
			holder.name = (TextView) convertView.findViewById(R.id.xxt_item_name);
			holder.time = (TextView) convertView.findViewById(R.id.xxt_item_time);
			holder.content = (TextView) convertView.findViewById(R.id.xxt_item_content);
			holder.unread = (TextView) convertView.findViewById(R.id.xxt_item_unread);
			holder.state = (ImageView) convertView.findViewById(R.id.xxt_item_state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Row data is read by position from the live list, so the list must not shrink between
		// getCount and this call.
		XXTEntity x = msgs.get(position);
		holder.name.setText(x.getClassName());
		holder.content.setText(x.getContent());
		holder.time.setText(getShowTime(x.getTime()));

		// 图标：进班申请、帖子助手用固定图标，聊天显示对方(或群)头像
		if ("114".equals(x.getFunctionId())) {
			holder.icon.setImageResource(R.drawable.icon_request);
		} else if ("115".equals(x.getFunctionId())) {
			holder.icon.setImageResource(R.drawable.card_help_msg_normal_btn_selector);
		} else if (!TextUtils.isEmpty(x.getSid()) && imageLoader != null) {
			// The photo address is built from the sid and the QiNiuUrl base saved in
			// NoClearPreHelper, falling back to a built-in default when none is stored; a new
			// helper is created for each row.
			String url = NetUtiles.getPhotoUrl(x.getSid(),
					new NoClearPreHelper(context).getString("QiNiuUrl", "http://cdn.example/"));
			imageLoader.displayImage(url, holder.icon, options);
		} else {
			// Reached by rows that are neither 114 nor 115 when the sid is empty or no image
			// loader was supplied.
			holder.icon.setImageResource(R.drawable.icon_user);
		}

		// 未读数
		if (x.getReadableSize() > 0) {
			// Same cap as the tab badges: 120 shows "99+", 5 shows "5".
			holder.unread.setText(x.getReadableSize() > 99 ? "99+" : String.valueOf(x.getReadableSize()));
			holder.unread.setVisibility(View.VISIBLE);
		} else {
			holder.unread.setVisibility(View.GONE);
		}

		// 发送状态：100_s发送中，100_f发送失败
		if ("100_f".equals(x.getDrawableId())) {
			// The send state travels in the drawable id field; any value other than "100_f" or
			// "100_s" hides the state icon.
			holder.state.setImageResource(R.drawable.msg_state_fail);
			holder.state.setVisibility(View.VISIBLE);
		} else if ("100_s".equals(x.getDrawableId())) {
			holder.state.setImageResource(R.drawable.msg_state_sending);
			holder.state.setVisibility(View.VISIBLE);
		} else {
			holder.state.setVisibility(View.GONE);
		}

		// 置顶的会话换底色
		convertView.setBackgroundResource(x.isTop() ? R.color.xxt_item_top_bg : R.color.xxt_item_bg);
		return convertView;
	}

	/**
	 * 时间存的是毫秒数时转成"yyyy-MM-dd HH:mm"，其他原样显示
	 */
	private String getShowTime(String time) {
		if (TextUtils.isEmpty(time)) {
			return "";
		}
		// Strings that StringUtil.isNumber accepts are formatted by DateUtil; anything else is
		// shown as stored, and null or empty gives an empty string.
		if (StringUtil.isNumber(time)) {
			return DateUtil.getTimeByHHMMx(time);
		}
		return time;
	}

	class ViewHolder {
		ImageView icon, state;
		TextView name, time, content, unread;
	}
}
