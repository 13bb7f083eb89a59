/*
 * Finds a child view by id and casts it, unchecked, to whatever View subtype the caller assigns it
 * to.
 */
package cn.dorrarel.xxt2.activity.comm.photo;

import android.view.View;

/**
 * ViewHolder2的简单封装便于viewholder的初始化。
 */
public class ViewHolder2 {

	@SuppressWarnings("unchecked")
	public static <T extends View> T getView(View convertView, int id) {
		View childView = convertView.findViewById(id);
		return (T) childView;
	}

}
