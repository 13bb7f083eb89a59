/*
 * Wraps the shared Universal-Image-Loader singleton. Every disPlay overload funnels into one
 * options builder, so the same placeholder, caching and EXIF settings apply everywhere. A static
 * scroll hook pauses the loader during list flings.
 */
package cn.dorrarel.xxt2.activity.comm;

import android.graphics.Bitmap;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.CustomRoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Universal-Image-Loader 的显示封装：默认图（加载中/空地址/失败都用它）、可选圆角（像素），
 * 内存和磁盘缓存；列表快速滑动时暂停加载。
 */
public class UniversalImageLoadTool {

	public static void disPlay(String uri, ImageView imageView, int defaultPic) {
		// A roundPx of 0 means no rounded displayer, and a null listener means no loading
		// callbacks. Both defaults pass through the five-argument overload.
		disPlay(uri, imageView, defaultPic, 0, null);
	}

	public static void disPlay(String uri, ImageView imageView, int defaultPic, int roundPx) {
		disPlay(uri, imageView, defaultPic, roundPx, null);
	}

	public static void disPlay(String uri, ImageView imageView, int defaultPic,
			ImageLoadingListener listener) {
		disPlay(uri, imageView, defaultPic, 0, listener);
	}

	public static void disPlay(String uri, ImageView imageView, int defaultPic, int roundPx,
			ImageLoadingListener listener) {
		ImageLoader.getInstance().displayImage(uri, imageView, options(defaultPic, roundPx)
				.build(), listener);
	}

	public static void disPlay(String uri, ImageView imageView, int defaultPic, int roundPx,
			ImageScaleType scaleType, Bitmap.Config config) {
		// This overload takes no listener and lets the caller override scale type and bitmap
		// config on top of the shared options before building them.
		ImageLoader.getInstance().displayImage(uri, imageView, options(defaultPic, roundPx)
				.imageScaleType(scaleType).bitmapConfig(config).build());
	}

	private static DisplayImageOptions.Builder options(int defaultPic, int roundPx) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.showImageOnLoading(defaultPic).showImageForEmptyUri(defaultPic)
				.showImageOnFail(defaultPic).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true);
		// Only a positive radius installs the rounded displayer. For example, roundPx 8 rounds
		// corners by 8 px, while 0 or a negative value keeps the loader's default displayer.
		if (roundPx > 0) {
			builder.displayer(new CustomRoundedBitmapDisplayer(roundPx));
		}
		return builder;
	}

	/** 列表滑动状态改变：快速滑动时暂停加载，其余时候继续 */
	public static void onScrollStateChanged(int scrollState) {
		// Only a fling pauses loading; idle and touch scrolling both resume. The pause affects the
		// whole singleton, not just one list.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			ImageLoader.getInstance().pause();
		} else {
			ImageLoader.getInstance().resume();
		}
	}
}
