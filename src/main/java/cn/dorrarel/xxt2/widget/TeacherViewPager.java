/*
 * A ViewPager with a GestureDetector that turns a single tap into a callback carrying the current
 * page index. This class never passes touch events to the detector itself. The caller must feed
 * events through getGestureDetector, for example from a touch listener, or no taps are reported.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 资讯页顶部的图片轮播：单击当前页时回调 onSimpleClickListener（带当前页号）；
 * getGestureDetector 给外部的触摸监听转交事件用。
 */
public class TeacherViewPager extends ViewPager {

	public interface onSimpleClickListener {
		void setOnSimpleClickListenr(int position);
	}

	private onSimpleClickListener simpleClickListener;
	private GestureDetector gestureDetector;

	public TeacherViewPager(Context context) {
		super(context);
		init(context);
	}

	public TeacherViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// The detector is built in init, so both constructors have it before any caller can ask
		// for it.
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				if (simpleClickListener != null) {
					simpleClickListener.setOnSimpleClickListenr(getCurrentItem());
				}
				// Returns true even without a listener, so the tap counts as handled for the
				// detector.
				return true;
			}
		});
	}

	public void setOnSimpleClickListener(onSimpleClickListener listener) {
		this.simpleClickListener = listener;
	}

	public GestureDetector getGestureDetector() {
		return gestureDetector;
	}
}
