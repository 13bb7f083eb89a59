/*
 * Converts dp to pixels using the display density and reads the screen width in pixels.
 */
package cn.dorrarel.xxt2.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp 与像素换算、屏幕宽度。
 */
public class DipUtil {

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
		// which gives 5.
		return (int) (dpValue * scale + 0.5f);
	}

	public static int getWindowWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}
}
