/*
 * Caches child views per list row in a SparseArray stored as a keyed tag on the row view. Repeated
 * lookups on a recycled row then skip findViewById.
 */
package cn.dorrarel.xxt2.activity.comm.photo;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

/**
 * 列表项 ViewHolder 的简单封装：按 id 找子视图，并缓存在 convertView 的 tag 里。
 */
public class ViewHolder {

	@SuppressWarnings("unchecked")
	public static <T extends View> T getView(View convertView, int id) {
		SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag(cn.dorrarel.xxt2.R.id.view_holder_tag_widgets);
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			convertView.setTag(cn.dorrarel.xxt2.R.id.view_holder_tag_widgets, viewHolder);
		}
		View childView = viewHolder.get(id);
		// A lookup that finds nothing stores null, so the next call searches again instead of
		// caching the miss.
		if (childView == null) {
			childView = convertView.findViewById(id);
			viewHolder.put(id, childView);
		}
		return (T) childView;
	}

	/** 在 Activity 中按 id 找视图 */
	@SuppressWarnings("unchecked")
	public static <T extends View> T generateViewById(Activity activity, int id) {
		return (T) activity.findViewById(id);
	}
}
