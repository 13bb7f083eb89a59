/*
 * Holds only the tap callback, which receives the tapped view and the touch coordinates.
 */
package cn.dorrarel.xxt2.activity.comm.photo;

import android.view.View;

/**
 * PhotoView 的点击回调。
 */
public class PhotoViewAttacher {

	public interface OnViewTapListener {
		void onViewTap(View view, float x, float y);
	}
}
