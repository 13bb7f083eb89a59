/*
 * Lists the members who have or have not read a sent notice. The list may mix four Apollo types,
 * and getView uses instanceof to pull the name, photo and, for the Info types, the read time out
 * of each item. A read time above zero is shown formatted, and photos are loaded through the
 * shared ImageLoader with the caller's options. After setComments the caller must refresh the
 * adapter itself.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.app.Activity;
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
import com.qt.Apollo.TStudent;
import com.qt.Apollo.TStudentInfo;
import com.qt.Apollo.TTeacher;
import com.qt.Apollo.TTeacherInfo;

import java.util.List;

/**
 * 已发通知的阅读统计列表：已读（TStudentInfo/TTeacherInfo，带阅读时间）或未读（TStudent/TTeacher）成员，
 * 每行头像和名字。
 */
public class NoticeReadStatisticsAdaper extends BaseAdapter {
	private Activity context;
	/**
	 * Element types are not fixed; anything other than the four handled types renders with an
	 * empty name and the default child icon.
	 */
	private List<?> comments;
	private final LayoutInflater mInflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private NoClearPreHelper noClearPreHelper;

	public NoticeReadStatisticsAdaper(Activity context, List<?> comments,
			ImageLoader imageLoader, DisplayImageOptions options) {
		this.context = context;
		this.comments = comments;
		this.imageLoader = imageLoader;
		this.options = options;
		mInflater = LayoutInflater.from(context);
		noClearPreHelper = new NoClearPreHelper(context);
	}

	/**
	 * Only swaps the reference; notifyDataSetChanged is not called here.
	 */
	public void setComments(List<?> comments) {
		this.comments = comments;
	}

	@Override
	public int getCount() {
		return comments == null ? 0 : comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder;
		if (v == null) {
			v = mInflater.inflate(R.layout.notice_read_statistics_item, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) v.findViewById(R.id.item_pic);
			holder.name = (TextView) v.findViewById(R.id.item_name);
			holder.time = (TextView) v.findViewById(R.id.item_time);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		Object o = comments.get(position);
		String name = "", photo = "";
		long readTime = 0;
		// The Info types carry readTime and are tested before the plain types; a plain TStudent or
		// TTeacher leaves readTime at 0, which hides the time view.
		if (o instanceof TStudentInfo) {
			name = ((TStudentInfo) o).name;
			photo = ((TStudentInfo) o).photo;
			readTime = ((TStudentInfo) o).readTime;
		} else if (o instanceof TStudent) {
			name = ((TStudent) o).name;
			photo = ((TStudent) o).photo;
		} else if (o instanceof TTeacherInfo) {
			name = ((TTeacherInfo) o).name;
			photo = ((TTeacherInfo) o).photo;
			readTime = ((TTeacherInfo) o).readTime;
		} else if (o instanceof TTeacher) {
			name = ((TTeacher) o).name;
			photo = ((TTeacher) o).photo;
		}
		holder.name.setText(name);
		if (readTime > 0) {
			holder.time.setText(DateUtil.GetDateStringMethod(readTime, context));
			holder.time.setVisibility(View.VISIBLE);
		} else {
			holder.time.setVisibility(View.GONE);
		}
		// A photo starting with "http" is used as is, and any other non-empty value is appended to
		// the stored QiNiuUrl base, e.g. "a/b.jpg" becomes base plus "a/b.jpg"; null or empty
		// shows the default child icon without a request.
		if (photo != null && photo.length() > 0) {
			String url = photo.startsWith("http") ? photo
					: noClearPreHelper.getString("QiNiuUrl", "http://cdn.app.example/") + photo;
			imageLoader.displayImage(url, holder.icon, options);
		} else {
			holder.icon.setImageResource(R.drawable.icon_child);
		}
		return v;
	}

	private static class ViewHolder {
		ImageView icon;
		TextView name;
		TextView time;
	}
}
