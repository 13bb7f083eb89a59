/*
 * Shows an image file from local storage in a centred popup over an Activity's window and hides it
 * again after one second. show closes any earlier popup first. getImageFromLocal loads the file
 * through LocalCache, passing the app's WIDTH and HEIGHT. It returns null when the path is empty
 * or no file exists, and in that case nothing is shown.
 */
package cn.dorrarel.xxt2.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.framework.LocalCache;

import java.io.File;

public class PhotoDisplayAnimPop {
	private final Context mContext;

	public PhotoDisplayAnimPop(Context context) {
		super();
		mContext = context;
	}

	private PopupWindow mPop;

	public void show(final String key) {
		dimiss();
		Context context = mContext;

		final Bitmap bmp = getImageFromLocal(key);
		if (bmp != null) {
			ImageView imag = new ImageView(context);
			imag.setImageBitmap(bmp);
			int mWidth = LayoutParams.WRAP_CONTENT;
			int mHeight = LayoutParams.WRAP_CONTENT;
			mPop = new PopupWindow(imag, mWidth, mHeight);
			mPop.setAnimationStyle(R.style.display_photo_pop);
			mPop.setOutsideTouchable(false);
			mPop.setBackgroundDrawable(new BitmapDrawable());
			mPop.setFocusable(true);
			// The constructor's context must be an Activity, since it is cast here to reach the
			// decor view.
			mPop.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			// The delayed task calls dimiss, which closes whatever popup mPop holds at that
			// moment.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					dimiss();
				}
			}, 1000);
		}

	}

	/*
	 * 从本地缓存获取图片
	 */
	public Bitmap getImageFromLocal(String key) {
		Bitmap bmp = null;
		if (!TextUtils.isEmpty(key)) {
			File file = new File(key);
			if (file.exists()) {
				App mContext = App.getInstance();
				bmp = LocalCache.ImageCache.getImageFromLocal(key,
						mContext.WIDTH, mContext.HEIGHT);
			}
		}
		return bmp;

	}

	public void dimiss() {
		if (mPop != null && mPop.isShowing()) {
			mPop.dismiss();
		}
		mPop = null;
	}
}
