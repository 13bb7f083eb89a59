/*
 * Adapts a list of face tag strings to grid cells. Each cell is a 40dp square ImageView whose
 * picture is looked up through FaceManager.getFaceResByTag. getItem returns the tag itself, and
 * the item id is just the position.
 */
package cn.dorrarel.xxt2.activity.chat.face;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.dorrarel.xxt2.utils.FaceManager;

import java.util.List;

/**
 * 表情面板一页的格子：每格显示一个表情图片，条目是表情代码（如 "[/3]"）。
 */
public class AppAdapter extends BaseAdapter {

	private final Context mContext;
	private final List<String> mList;

	public AppAdapter(Context context, List<String> list) {
		this.mContext = context;
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// Only an ImageView is reused. Any other recycled view is dropped, and a new one is
		// created and sized once.
		if (convertView instanceof ImageView) {
			imageView = (ImageView) convertView;
		} else {
			imageView = new ImageView(mContext);
			// Converts 40dp to pixels; at density 2.0 the cell is 80 by 80 px.
			// AbsListView.LayoutParams is the type a grid cell needs.
			int size = (int) (40 * mContext.getResources().getDisplayMetrics().density);
			imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}
		int res = FaceManager.getFaceResByTag(mList.get(position));
		// A tag with no resource (-1) sets nothing on the view.
		if (res != -1) {
			imageView.setImageResource(res);
		}
		return imageView;
	}
}
