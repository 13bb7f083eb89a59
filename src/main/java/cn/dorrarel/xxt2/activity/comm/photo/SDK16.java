/*
 * Keeps the API 16 call View.postOnAnimation, which runs a Runnable on the next animation frame,
 * in its own class.
 */
package cn.dorrarel.xxt2.activity.comm.photo;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {
	@SuppressLint("NewApi")
	public static void postOnAnimation(View view, Runnable runnable) {
		view.postOnAnimation(runnable);
	}
}
