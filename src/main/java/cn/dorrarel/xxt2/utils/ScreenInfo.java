/*
 * Captures the display metrics of the given context's resources once at construction and reports
 * their width in pixels on request.
 */
package cn.dorrarel.xxt2.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸信息（像素）。
 */
public class ScreenInfo {

	private final DisplayMetrics metrics;

	public ScreenInfo(Context context) {
		metrics = context.getResources().getDisplayMetrics();
	}

	public int getWidthPixels() {
		return metrics.widthPixels;
	}

}
