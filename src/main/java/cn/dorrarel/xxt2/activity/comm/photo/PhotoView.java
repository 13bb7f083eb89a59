/*
 * Adds single-tap reporting to the zoomable image view. A GestureDetector watches every touch and,
 * once a tap is confirmed not to start a double tap, forwards its coordinates to the registered
 * listener.
 */
package cn.dorrarel.xxt2.activity.comm.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.dorrarel.xxt2.widget.ZoomImageViewEx;

/**
 * 预览大图：可缩放拖动的图片（ZoomImageViewEx），单击时交给 OnViewTapListener。
 */
public class PhotoView extends ZoomImageViewEx {

	private PhotoViewAttacher.OnViewTapListener onViewTapListener;
	private final GestureDetector tapDetector;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (onViewTapListener != null) {
					onViewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
				}
				return true;
			}
		});
	}

	public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
		this.onViewTapListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector only observes: every event still reaches the superclass, so zooming and
		// dragging keep working, and the detector's return value is ignored.
		tapDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
}
